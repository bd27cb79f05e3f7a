/*
 * Plugin entry point that wires the game together at enable time: it loads the YAML files, writes
 * default kits and messages into them, builds the arena list, creates the scoreboards, and
 * registers the command handler and every event listener. At disable it stops all arenas through
 * the shared ArenaManager. It also owns the team-score sidebar, whose red and blue score entries
 * other classes reach through the shared instance, and builds the kit selector inventory from
 * kits.yml. Order in onEnable matters, since each later step reads files or objects set up by the
 * earlier ones.
 */
package me.lordevo.BlockWars;

import java.util.ArrayList;
import java.util.List;

import me.lordevo.BlockWars.Events.ArrowShoot;
import me.lordevo.BlockWars.Events.BlockBreak;
import me.lordevo.BlockWars.Events.BlockPlace;
import me.lordevo.BlockWars.Events.CommandBlock;
import me.lordevo.BlockWars.Events.DiferenChat;
import me.lordevo.BlockWars.Events.InventoryEvents;
import me.lordevo.BlockWars.Events.InventoryMove;
import me.lordevo.BlockWars.Events.PlayerDamageEvent;
import me.lordevo.BlockWars.Events.PlayerDeathE;
import me.lordevo.BlockWars.Events.PlayerDrop;
import me.lordevo.BlockWars.Events.PlayerMoveE;
import me.lordevo.BlockWars.Events.PotionSplash;
import me.lordevo.BlockWars.Events.QuitServer;
import me.lordevo.BlockWars.Events.Signs;
import me.lordevo.BlockWars.Events.WandInteract;
import me.lordevo.BlockWars.cmds.AddSign;
import me.lordevo.BlockWars.cmds.BlockWarsCMD;
import me.lordevo.BlockWars.cmds.CommandHandler;
import me.lordevo.BlockWars.cmds.CreateCMD;
import me.lordevo.BlockWars.cmds.Join;
import me.lordevo.BlockWars.cmds.Leave;
import me.lordevo.BlockWars.cmds.RemoveArena;
import me.lordevo.BlockWars.cmds.WandsCMD;
import me.lordevo.BlockWars.cmds.spawnsCMD;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Main extends JavaPlugin {
	private ArenaManager am;

	/**
	 * Assigned in onEnable, so it is null before the plugin has been enabled.
	 */
	public static Main instance;

	public static Main getInstance() {
		return instance;
	}
	
	ConfigManager cm = ConfigManager.getInstance();
	
	/**
	 * empty is a scoreboard with no objectives; board carries the sidebar, and red and blue are
	 * its two score entries.
	 */
	public Scoreboard empty;
	public Scoreboard board;
	public Score blue;
	public Score red;
	
	
	public void onEnable() {
		// Must run first, because ItemsDefaults, messageDefault and setup all read configurations
		// that Startup loads.
		ConfigManager.getInstance().Startup(this);
		
		ItemsDefaults();
		messageDefault();
		// Reads arenas.yml, so it must come after Startup; it fills the list kept by the shared
		// ArenaManager instance.
		ArenaManager.getInstance().setup();
		Scoreboard();
		emptyScoreboard();
		// Set only after the calls above, so on a first enable Main.getInstance() returns null
		// inside them.
		instance = this;
		registerCommands();
		am = new ArenaManager();
		// One listener object of each type is created and registered here, before any event
		// reaches it.
		registerEvents(this,  new DiferenChat(), new Signs(), new CommandBlock(), new ArrowShoot(), new PotionSplash(), new BlockPlace(), new InventoryMove(), new PlayerDrop(), new PlayerMoveE(), new QuitServer(), new InventoryEvents(), new BlockBreak(), new PlayerDamageEvent(), new PlayerDeathE(), new WandInteract());
	   
	}
	
	public static Location loadLocation(ConfigurationSection section) {
        // A section holding world, x, y, z, yaw and pitch becomes a Location; yaw and pitch are
        // read as doubles and narrowed to float, and a world name the server has not loaded gives
        // a Location whose world is null.
        return new Location(Bukkit.getServer().getWorld(section.getString("world")),section.getDouble("x"),section.getDouble("y"),section.getDouble("z"),(float)section.getDouble("yaw"),(float)section.getDouble("pitch"));
    }
	
	

	public void onDisable() {
		
		// Stops running games and messages players in waiting arenas before the plugin unloads.
		ArenaManager.getInstance().disableArenas();
		
	}
	
	public void emptyScoreboard(){
	    ScoreboardManager manager = Bukkit.getScoreboardManager();
	    // A fresh scoreboard with no objectives, kept apart from board.
	    empty = manager.getNewScoreboard();
	}
	
	public void Scoreboard(){
    	ScoreboardManager manager = Bukkit.getScoreboardManager();
    	board = manager.getNewScoreboard();

        // The dummy criterion means scores change only when code sets them, never from game
        // statistics.
        Objective objective = board.registerNewObjective("Team Scores", "dummy");

        objective.setDisplayName("§b§lTeam Score");
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);

        // The colour code is part of the entry name, so the sidebar shows red and blue in their
        // team colours; each score starts unset until code gives it a value.
        red = objective.getScore(Bukkit.getServer().getOfflinePlayer(ChatColor.RED + "red"));
        
        blue = objective.getScore(Bukkit.getServer().getOfflinePlayer(ChatColor.BLUE + "blue"));
    }
	
	public void registerCommands() {
		// One handler receives every subcommand; both top-level labels below route to it.
		CommandHandler handler = new CommandHandler();
		handler.register("BlockWars", new BlockWarsCMD());
		handler.register("BW", new BlockWarsCMD());
		handler.register("removearena", new RemoveArena());
		handler.register("wands", new WandsCMD());
		handler.register("create", new CreateCMD());
		handler.register("spawns", new spawnsCMD());
		handler.register("join", new Join());
		handler.register("leave", new Leave());
		handler.register("addSign", new AddSign());

		// Both labels must be declared in plugin.yml, otherwise getCommand returns null and
		// setExecutor throws during enable.
		getCommand("BlockWars").setExecutor(handler);
		getCommand("BW").setExecutor(handler);
	}


	public ArenaManager getArenaManager(){
		return am;
	}
	
	/**
	 * Registers each listener in turn against the given plugin.
	 */
	public static void registerEvents(Plugin plugin, Listener... listeners) {
		for (Listener listener : listeners) {
			Bukkit.getServer().getPluginManager().registerEvents(listener, plugin);
		}
    }
	/**
	 * Holds the selector built most recently; each createinv call replaces it, so getInvName
	 * reports the last title built for any player.
	 */
	private Inventory inv;
	
	/**
	 * Returns the title of the selector built last, or null before createinv has run.
	 */
	public String getInvName(){
		return inv == null ? null : inv.getName();
	}
	
	public void createinv(Player p){
		// Size comes from maxlines, which Bukkit requires to be a multiple of 9; the default 9
		// gives one row. The title turns &-codes into colours.
		inv = Bukkit.getServer().createInventory(null, cm.getKits().getInt("maxlines"), ChatColor.translateAlternateColorCodes('&', cm.getKits().getString("selectorname")));
		
		Arena a = ArenaManager.getInstance().getPlayer(p);
		// The inventory has already been replaced at this point, so a player outside any arena
		// still changes inv but sees nothing open.
		if(a == null) return;
		
		// Each direct child of kits is one kit, and each becomes one selector item.
		for(String name : cm.getKits().getConfigurationSection("kits").getKeys(false))
		{
			// The material is looked up by the numeric id stored under selector.id.
			ItemStack item = new ItemStack(Material.getMaterial(cm.getKits().getInt("kits."+name+".selector.id")));

			ItemMeta itemm = item.getItemMeta();
			// A missing name makes the colour translation throw; the catch leaves the item with
			// its default name.
			try{
				itemm.setDisplayName(ChatColor.translateAlternateColorCodes('&', cm.getKits().getString("kits."+name+".selector.name")));
			}
			catch(Exception e){}
			try{
				List<String> lore = new ArrayList<String>();
				// A missing lore path gives an empty list, so the item gets no lore lines.
				for(String lorea : cm.getKits().getStringList("kits."+name+".selector.lore"))
				{
					lore.add(ChatColor.translateAlternateColorCodes('&', lorea));
				}
				
				itemm.setLore(lore);

			}
			catch(Exception e){}

			item.setItemMeta(itemm);
			
			// A kit without selector.slot reads as 0, so two such kits share the first slot and
			// the later one replaces the earlier; with the defaults, the single kit lands in slot
			// 0 of a one-row inventory.
			inv.setItem(cm.getKits().getInt("kits."+name+".selector.slot"), item);
			
		}
		
        // Reached only for a player inside an arena, after every kit item is placed.
        p.openInventory(inv);
        return;
	}

	/*
	 * Default kit settings for kits.yml
	 */
	public void ItemsDefaults(){
		// With copyDefaults on, the following saveKits writes each default whose key is absent
		// from kits.yml, while values already in the file are kept.
		cm.getKits().options().copyDefaults(true);
		
		cm.getKits().addDefault("selectorname", "&a&lKit Selector");
		cm.getKits().addDefault("maxlines", 9);
		
		// The kit key itself is &a&ldefault, colour codes included, so that exact string is the
		// key createinv iterates.
		cm.getKits().addDefault("kits.&a&ldefault.selector.id", 272);
		cm.getKits().addDefault("kits.&a&ldefault.selector.name", "&b&lSwordman");
		List<String> lore = new ArrayList<String>();
		lore.add("&aThe defauld kit.");
		lore.add("&bContains a sword, and armor");
		cm.getKits().addDefault("kits.&a&ldefault.selector.lore", lore);
		cm.getKits().addDefault("kits.&a&ldefault.selector.slot", 0);
		
		// Items are numbered under items; each holds potion, id, ammount, name, lore and enchants.
		cm.getKits().addDefault("kits.&a&ldefault.items.1.potion", false);
		cm.getKits().addDefault("kits.&a&ldefault.items.1.id", 272);
		cm.getKits().addDefault("kits.&a&ldefault.items.1.ammount", 1);
		cm.getKits().addDefault("kits.&a&ldefault.items.1.name", "&aA sword of god");
		List<String> lore2 = new ArrayList<String>();
		lore2.add("&aClick left to damage a player");
		lore2.add("&blore2");
		cm.getKits().addDefault("kits.&a&ldefault.items.1.lore", lore2);
		// Enchantments are stored as one string of comma-separated pairs, each pair joined by a
		// dash.
		cm.getKits().addDefault("kits.&a&ldefault.items.1.enchants", "16-3,20-2");
		
		cm.getKits().addDefault("kits.&a&ldefault.items.2.potion", false);
		cm.getKits().addDefault("kits.&a&ldefault.items.2.id", 306);
		cm.getKits().addDefault("kits.&a&ldefault.items.2.ammount", 1);
		cm.getKits().addDefault("kits.&a&ldefault.items.2.name", "&aA helmet of god");
		List<String> lore3 = new ArrayList<String>();
		lore3.add("&aClick left to put it on");
		lore3.add("&blore2");
		cm.getKits().addDefault("kits.&a&ldefault.items.2.lore", lore3);
		cm.getKits().addDefault("kits.&a&ldefault.items.2.enchants", "0-3");
		
		cm.getKits().addDefault("kits.&a&ldefault.items.3.potion", false);
		cm.getKits().addDefault("kits.&a&ldefault.items.3.id", 307);
		cm.getKits().addDefault("kits.&a&ldefault.items.3.ammount", 1);
		cm.getKits().addDefault("kits.&a&ldefault.items.3.name", "&aA chestplate of god");
		List<String> lore4 = new ArrayList<String>();
		lore4.add("&aClick left to put it on");
		lore4.add("&blore2");
		cm.getKits().addDefault("kits.&a&ldefault.items.3.lore", lore4);
		cm.getKits().addDefault("kits.&a&ldefault.items.3.enchants", "0-3");
		
		// Item 4 is marked as a potion, so it carries potionType, potionLevel, potionSplash and
		// potionTier instead of enchants.
		cm.getKits().addDefault("kits.&a&ldefault.items.4.potion", true);
		cm.getKits().addDefault("kits.&a&ldefault.items.4.id", 373);
		cm.getKits().addDefault("kits.&a&ldefault.items.4.ammount", 2);
		cm.getKits().addDefault("kits.&a&ldefault.items.4.name", "&aA potion of god");
		List<String> lore5 = new ArrayList<String>();
		lore5.add("&alore1");
		lore5.add("&blore2");
		cm.getKits().addDefault("kits.&a&ldefault.items.4.lore", lore5);
		cm.getKits().addDefault("kits.&a&ldefault.items.4.potionType", "INSTANT_HEAL");
		cm.getKits().addDefault("kits.&a&ldefault.items.4.potionLevel", 1);
		cm.getKits().addDefault("kits.&a&ldefault.items.4.potionSplash", false);
		cm.getKits().addDefault("kits.&a&ldefault.items.4.potionTier", "ONE");
		// Writes the merged defaults to kits.yml so a server owner can edit them.
		cm.saveKits();
		
	}
	
	/*
	 * Default messages for config.yml
	 */

	public void messageDefault(){
		// Same merge as ItemsDefaults: saveConfig below writes missing message keys into
		// config.yml and leaves edited ones alone.
		cm.getConfig().options().copyDefaults(true);
		
		// The prefix ends with a space so a message appended to it stays separated.
		cm.getConfig().addDefault("Messages.settings.prefix", "&5&l[&b&lBlock&a&lWars&5&l] ");
		cm.getConfig().addDefault("Messages.settings.nopermission", "&4&lWell well, Nice try. Only if you have ther perms you can do that.");
		cm.getConfig().addDefault("Messages.settings.arenadoesnotexist", "&4&lAn arena with that name does not exist.");
		
		cm.getConfig().addDefault("Messages.commands.basic.notenoughdata", "&4&lpleaze give us enough data.");
		
		cm.getConfig().addDefault("Messages.commands.addsign.notlookingatblock","&4&lYou are not looking at a block.");
		cm.getConfig().addDefault("Messages.commands.addsign.notlookingatsign","&4&lYou are not looking at a sign.");
		cm.getConfig().addDefault("Messages.commands.addsign.signadded","&a&lAdded lobby sign.");
		
		cm.getConfig().addDefault("Messages.commands.CommandHandler.commanddoesnotexist", "&4&lThis command does not exists.");
		cm.getConfig().addDefault("Messages.commands.CommandHandler.notaplayer", "&4You must be a player for this.");
		
		cm.getConfig().addDefault("Messages.commands.CreateCMD.arenaexistalready", "&4&lSorry but this arena exists already");
		cm.getConfig().addDefault("Messages.commands.CreateCMD.noallthelocationsaredefind", "&4&lYou need to have the locations and spawns in you hashmaps.");
		cm.getConfig().addDefault("Messages.commands.CreateCMD.arenacreated", "&a&lPerfect you created a arena.");
		
		// %arenaname%, %player% and %x%, %y%, %z% are placeholders left for the sending code to
		// fill in.
		cm.getConfig().addDefault("Messages.commands.Join.playerjoin", "&a&lYou joined the arena %arenaname%. We hope you will have fun.");
		cm.getConfig().addDefault("Messages.commands.Join.arenaisingame", "&4&lThis arena is in game.");

		cm.getConfig().addDefault("Messages.commands.Leave.notinaarena", "&4&lYou are not in an arena.");
		cm.getConfig().addDefault("Messages.commands.Leave.playerleft", "&a&lYou leaved the arena.");

		cm.getConfig().addDefault("Messages.commands.RemoveArena.arenaremoved", "&a&lYou removed the arena named %arenaname%.");
		cm.getConfig().addDefault("Messages.commands.RemoveArena.arenadoesntexist", "&4&lArena doesn't exists.");
		
		cm.getConfig().addDefault("Messages.commands.spawnsCmd.bluespawnadded", "&a&lBlue spawn added to the hashmap.");
		cm.getConfig().addDefault("Messages.commands.spawnsCmd.redspawnadded", "&a&lRed spawn added to the hashmap.");
		cm.getConfig().addDefault("Messages.commands.spawnsCmd.lobbyspawnadded", "&a&lLobby spawn added to the hashmap.");
		// Stored as a list of lines, each shown on its own row, with the empty strings giving
		// blank rows.
		List<String> info = new ArrayList<String>();
		info.add("&b0o&a------------------------------&bo0");
		info.add("");
		info.add("&4/BlockWars spawns bluespawn");
		info.add("&4/BlockWars spawns redspawn");
		info.add("&4/BlockWars spawns lobbyspawn");
		info.add("");
		info.add("&b0o&a------------------------------&bo0");
		cm.getConfig().addDefault("Messages.commands.spawnsCmd.subcommandsoptions", info);
		
		cm.getConfig().addDefault("Messages.commands.WandsCMD.wandsrecived1", "&a&lYou got the wands. Now select the points.");
		cm.getConfig().addDefault("Messages.commands.WandsCMD.wandsrecived2", "&b&lAfter selecting the points you can create the arena.");
		cm.getConfig().addDefault("Messages.commands.WandsCMD.wandsrecived3", "&b&lJust type /BlockWars create <arena name>");
		cm.getConfig().addDefault("Messages.commands.WandsCMD.hasalreadythewands", "&4&lYou has these wands already.");
		
		// Not every entry under Messages is text: this one and CommandBlock.enabel are boolean
		// switches stored beside the messages.
		cm.getConfig().addDefault("Messages.events.BlockBreak.blockbreakenbroadcast", true);
		cm.getConfig().addDefault("Messages.events.BlockBreak.redblockbreakenbroadcastmessage", "&b&l%player% has taked a block away from the red team."); 
		cm.getConfig().addDefault("Messages.events.BlockBreak.blueblockbreakenbroadcastmessage", "&b&l%player% has taked a block away from the blue team."); 
		cm.getConfig().addDefault("Messages.events.BlockBreak.blockbreakofownpile", "&4&lDon't do that.");
		cm.getConfig().addDefault("Messages.events.BlockBreak.randomblockbreak", "&4&lI don't think so.");
		
		cm.getConfig().addDefault("Messages.events.CommandBlock.enabel", true);
		cm.getConfig().addDefault("Messages.events.CommandBlock.messageifsomeonedoesit", "&4&lYou cant send commands in game!");
		
		
		cm.getConfig().addDefault("Messages.events.Signs.joinarenamessage", "&a&lYou joined the arena %arenaname%. We hope you will have fun.");
		
		cm.getConfig().addDefault("Messages.events.WandInteract.blueleftclick", "&a&lYou set the blue point1 on: %x%, %y%, %z%");
		cm.getConfig().addDefault("Messages.events.WandInteract.bluerightclick", "&a&lYou set the blue point2 on: %x%, %y%, %z%");
		cm.getConfig().addDefault("Messages.events.WandInteract.redleftclick", "&a&lYou set the red point1 on: %x%, %y%, %z%");
		cm.getConfig().addDefault("Messages.events.WandInteract.redrightclick", "&a&lYou set the red point2 on: %x%, %y%, %z%");
		cm.getConfig().addDefault("Messages.events.WandInteract.arenaleftclick", "&a&lYou set the arena point1 on: %x%, %y%, %z%");
		cm.getConfig().addDefault("Messages.events.WandInteract.arenarightclick", "&a&lYou set the arena point2 on: %x%, %y%, %z%");
		
		cm.getConfig().addDefault("Messages.ArenaManager.trytorejoinonreload", "&4&lThe server has reloaded. Try to join again.");
		// Writes config.yml for the first time on a fresh install, since Startup does not create
		// it.
		cm.saveConfig();
		
	}
}

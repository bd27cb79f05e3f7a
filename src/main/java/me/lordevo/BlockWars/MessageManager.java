/*
 * A single shared instance sends chat messages with the configured prefix and with & color codes
 * translated. It also sends title and subtitle packets, built directly against the v1_8_R1 server
 * classes.
 */
package me.lordevo.BlockWars;

import net.minecraft.server.v1_8_R1.ChatSerializer;
import net.minecraft.server.v1_8_R1.EnumTitleAction;
import net.minecraft.server.v1_8_R1.PacketPlayOutTitle;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class MessageManager {
	ConfigManager cm = ConfigManager.getInstance();	
	/**
	 * The instance is built when the class loads, and building it reads the prefix from
	 * ConfigManager's config.
	 */
	public static MessageManager instance = new MessageManager();
		
		public static MessageManager getInstance(){
			return instance;
		}
	/**
	 * Read once at construction, after cm, because instance fields initialize in source order;
	 * later changes to the config do not reach it.
	 */
	public String prefix = cm.getConfig().getString("Messages.settings.prefix");
	
	public void noPerm(Player p){
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + cm.getConfig().getString("Messages.settings.nopermission")));
	}
	public void basicMessage(Player p, String s){
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + s));
	}
	public void Message(Player p, String s){
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
	}
	public void IsInGame(Player p){
		// The text here is fixed, and the prefix is sent without & translation, unlike the other
		// methods.
		p.sendMessage(prefix + ChatColor.RED + "This command is only if you are not in a game.");
	}
	public void arenaDoesNotExist(Player p){
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + cm.getConfig().getString("Messages.settings.arenadoesnotexist")));
	}
	public void notEnoughData(Player p){
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + cm.getConfig().getString("Messages.commands.basic.notenoughdata")));
	}
	public void Title(Player p, String t, String st, int fadein, int stayin, int fadeout) {
				 
		// Backslashes are escaped before quotes, so the backslashes added for quotes are not
		// doubled; a title a"b becomes {"text":"a\"b"}. The same fade-in, stay and fade-out times
		// are used for both packets, and the title is sent before the subtitle.
		PacketPlayOutTitle title = new PacketPlayOutTitle(EnumTitleAction.TITLE, ChatSerializer.a("{\"text\":\"" + t.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}"), fadein, stayin, fadeout);
		PacketPlayOutTitle subtitle = new PacketPlayOutTitle(EnumTitleAction.SUBTITLE, ChatSerializer.a("{\"text\":\"" + st.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}"), fadein, stayin, fadeout);		
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(title);
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(subtitle);
		
		}
	
}

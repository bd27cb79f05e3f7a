/*
 * Plays whole rounds on arena a1 through typed lines and checks what players see and keep. Joining
 * saves a player's state and leaving gives it back, and filling the arena starts the game.
 * Breaking the other team's blocks fills one's own pile until a win, and deaths score. It also
 * covers team chat, the in-game rules and a reload that stops any arena. piles reads the eight
 * pile blocks and pilesAsSetUp gives them as arena() leaves them, so tests can check that Stop
 * puts them back.
 */
package me.lordevo.BlockWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class GameTest extends ServerTest {
	/**
	 * Printed on every successful join and on every command refused in a game.
	 */
	static final String JOINED = "[BlockWars] You joined the arena a1. We hope you will have fun.";
	static final String BLOCKED = "[BlockWars] You cant send commands in game!";

	/** The blocks of both piles, a "[block] ..." line each. */
	String piles() throws Exception {
		// For each pile, the lower row comes first, blue then red, in the order pilesAsSetUp uses.
		return run("block 10 64 0", "block 11 64 0", "block 10 65 0", "block 11 65 0", "block 20 64 0", "block 21 64 0",
				"block 20 65 0", "block 21 65 0");
	}

	/**
	 * Each pile as arena() builds it: wool in the y 64 row, air in y 65.
	 */
	String pilesAsSetUp() {
		return "[block] 10 64 0 WOOL data 11\n[block] 11 64 0 WOOL data 11\n[block] 10 65 0 AIR data 0\n[block] 11 65 0 AIR data 0\n"
				+ "[block] 20 64 0 WOOL data 14\n[block] 21 64 0 WOOL data 14\n[block] 20 65 0 AIR data 0\n[block] 21 65 0 AIR data 0";
	}

	@Test
	void joinAndLeaveGiveBackWhatJoinSavedAndJoinRefuses() throws Exception {
		arena(2);
		players("blue", "red", "late");
		run("login nobody");
		Player admin = server.getPlayer("admin");
		// Creative mode and a helmet give admin a state that join must take away and leave must
		// give back.
		admin.setGameMode(GameMode.CREATIVE);
		admin.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
		String before = run("admin inv");
		// Joining empties the inventory, so only the position line is printed, and sends admin to
		// the lobby 5 64 5, facing 90 10, in survival.
		assertEquals("[admin] " + JOINED + "\n[admin] at 5.0 64.0 5.0 90.0 10.0, SURVIVAL, health 20.0, food 20, fire 0",
				run("admin /bw join a1", "admin inv"));
		// After leave, the printout matches the one taken before join.
		assertEquals("[admin] [BlockWars] You leaved the arena.\n" + before, run("admin /bw leave", "admin inv"));
		assertEquals("[admin] [BlockWars] You are not in an arena.", run("admin /bw leave"));
		// Arena names keep their case: A1 does not find a1.
		assertEquals("[blue] [BlockWars] An arena with that name does not exist.", run("blue /bw join A1"));
		// nobody lacks BlockWars.Join, so is refused and not moved.
		assertEquals("[nobody] [BlockWars] Well well, Nice try. Only if you have ther perms you can do that.\n"
				+ "[nobody] at 0.5 64.0 0.5 0.0 0.0, SURVIVAL, health 20.0, food 20, fire 0", run("nobody /bw join a1", "nobody inv"));
		run("blue /bw join a1", "red /bw join a1");
		// arena(2) is full after blue and red, so late is refused and stays put.
		assertEquals("[late] [BlockWars] This arena is in game.\n[late] at 0.5 64.0 0.5 0.0 0.0, SURVIVAL, health 20.0, food 20, fire 0",
				run("late /bw join a1", "late inv"));
	}

	@Test
	void quittingTheServerGivesBackAndLeavesTheArena() throws Exception {
		arena(2);
		players("blue", "red");
		Player blue = server.getPlayer("blue");
		blue.setGameMode(GameMode.ADVENTURE);
		blue.getInventory().setItem(4, new ItemStack(Material.BOW));
		// Quitting inside the arena gives back what join saved: adventure mode, the bow in slot 4
		// and no helmet.
		run("blue /bw join a1", "blue tp 6 64 6", "blue quit");
		assertEquals("0.5 64.0 0.5 ADVENTURE BOW x1 null", blue.getLocation().getX() + " " + blue.getLocation().getY() + " "
				+ blue.getLocation().getZ() + " " + blue.getGameMode() + " " + blue.getInventory().getItem(4) + " " + blue.getInventory().getArmorContents()[3]);
		// blue is no longer counted: red alone does not start the game
		assertFalse(run("red /bw join a1").contains("title"));
	}

	@Test
	void movingInAnArenaGivesCompassAndWoolHelmetOnce() throws Exception {
		arena(10);
		players("blue", "red", "out");
		run("blue /bw join a1", "red /bw join a1");
		// The compass and a wool helmet matching the blue pile's data arrive on the first move;
		// later moves add nothing.
		assertEquals("[blue] at 6.0 64.0 6.0 0.0 0.0, SURVIVAL, health 20.0, food 20, fire 0\n[blue] slot 0: COMPASS x1\n"
				+ "[blue] helmet: WOOL x1 data 11", run("blue tp 6 64 6", "blue tp 7 64 7", "blue tp 6 64 6", "blue inv"));
		assertTrue(run("red tp 6 64 6", "red inv").endsWith("[red] slot 0: COMPASS x1\n[red] helmet: WOOL x1 data 14"));
		// A player in no arena gets nothing on moving.
		assertEquals("[out] at 6.0 64.0 6.0 0.0 0.0, SURVIVAL, health 20.0, food 20, fire 0", run("out tp 6 64 6", "out inv"));
	}

	@Test
	void compassOpensTheSelectorFromKitsYmlAndAClickGivesTheKit() throws Exception {
		File kits = new File(dir, "plugins/BlockWars/kits.yml");
		// Renaming a kit shows that the selector is built from kits.yml after the reload.
		Files.write(kits.toPath(), file("kits.yml").replace("Swordman", "Knight").getBytes(StandardCharsets.UTF_8));
		run("reload");
		arena(10);
		players("blue");
		run("blue /bw join a1", "blue tp 6 64 6", "blue slot 1", "blue right");
		// A right click while holding slot 1 instead of the compass opens nothing.
		assertFalse(run("blue inv").contains("open"));
		// a click before any selector was built is no error
		PrintStream console = System.err;
		// stderr is captured, so anything the server logs during the click would leave errors
		// non-empty.
		ByteArrayOutputStream errors = new ByteArrayOutputStream();
		System.setErr(new PrintStream(errors));
		try {
			run("blue click 5");
		} finally {
			System.setErr(console);
		}
		assertEquals("", errors.toString());
		// a click on the player's own compass below the selector gives no kit and takes nothing
		run("blue slot 0", "blue right", "blue click 9");
		assertTrue(run("blue inv").endsWith("[blue] slot 0: COMPASS x1\n[blue] helmet: WOOL x1 data 11"));
		// The second right click opens the selector; click 4 hits an empty slot and leaves it
		// open.
		run("blue right", "blue click 4");
		assertTrue(run("blue inv").endsWith("[blue] open: Kit Selector\n"
				+ "[blue] open slot 0: STONE_SWORD x1 'Knight' [The defauld kit., Contains a sword, and armor]"));
		// Clicking slot 0 is cancelled and gives the Knight kit, with names, lore and enchantments
		// from kits.yml; the team helmet stays.
		assertEquals("[blue] (cancelled)\n[blue] at 6.0 64.0 6.0 0.0 0.0, SURVIVAL, health 20.0, food 20, fire 0\n"
				+ "[blue] slot 0: STONE_SWORD x1 'A sword of god' [Click left to damage a player, lore2] {DAMAGE_ALL=3, FIRE_ASPECT=2}\n"
				+ "[blue] slot 1: IRON_HELMET x1 'A helmet of god' [Click left to put it on, lore2] {PROTECTION_ENVIRONMENTAL=3}\n"
				+ "[blue] slot 2: IRON_CHESTPLATE x1 'A chestplate of god' [Click left to put it on, lore2] {PROTECTION_ENVIRONMENTAL=3}\n"
				+ "[blue] slot 3: POTION x2 data 8197 'A potion of god' [lore1, lore2]\n[blue] helmet: WOOL x1 data 11",
				run("blue click 0", "blue inv"));
	}

	@Test
	void aWholeGameFromFillingTheArenaToTheWin() throws Exception {
		arena(2);
		players("blue", "red");
		run("blue /bw join a1");
		// The second join fills arena(2) and starts the game, so both titles print before red's
		// join message.
		assertEquals("[blue] title: Team blue\n[blue] subtitle: \n[red] title: Team red\n[red] subtitle: \n[red] " + JOINED,
				run("red /bw join a1"));
		// Blue is at its spawn 12 64 5 and red at 22 64 5, and both scores start at 0.
		assertEquals("[blue] at 12.0 64.0 5.0 0.0 0.0, SURVIVAL, health 20.0, food 20, fire 0\n[blue] board Team Score\n"
				+ "[blue] board red: 0\n[blue] board blue: 0\n[red] at 22.0 64.0 5.0 0.0 0.0, SURVIVAL, health 20.0, food 20, fire 0",
				run("blue inv", "blue board", "red inv"));
		String took = "[BlockWars] blue has taked a block away from the red team.";
		// Blue's break on the red pile is announced to both players and cancelled.
		assertEquals("[blue] " + took + "\n[red] " + took + "\n[blue] (cancelled)", run("blue break 20 64 0"));
		assertEquals("[blue] [BlockWars] red has taked a block away from the blue team.\n"
				+ "[red] [BlockWars] red has taked a block away from the blue team.\n[red] (cancelled)", run("red break 11 64 0"));
		// After both breaks, blue's 10 65 0 holds wool, blue's 11 64 0 is air, and the red pile is
		// unchanged.
		assertEquals("[block] 10 64 0 WOOL data 11\n[block] 11 64 0 AIR data 0\n[block] 10 65 0 WOOL data 11\n[block] 11 65 0 AIR data 0\n"
				+ "[block] 20 64 0 WOOL data 14\n[block] 21 64 0 WOOL data 14\n[block] 20 65 0 AIR data 0\n[block] 21 65 0 AIR data 0", piles());
		// This fills 11 64 0, the lowest gap left in blue's pile; 11 65 0 is still air.
		assertFalse(run("blue break 20 64 0").contains("won"));
		// This fills 11 65 0, the last gap, so blue wins.
		String win = run("blue break 21 64 0");
		assertTrue(win.contains("[blue] title: Team blue\n[blue] subtitle: won the game\n[red] title: Team blue\n[red] subtitle: won the game"));
		// After the win, every player is back where they stood before joining, with no scoreboard.
		assertEquals("[blue] at 0.5 64.0 0.5 0.0 0.0, SURVIVAL, health 20.0, food 20, fire 0\n[blue] no score board\n"
				+ "[red] at 0.5 64.0 0.5 0.0 0.0, SURVIVAL, health 20.0, food 20, fire 0", run("blue inv", "blue board", "red inv"));
		// Both piles are back as start recorded them.
		assertEquals(pilesAsSetUp(), piles());
		// The arena is waiting again and accepts joins.
		assertTrue(run("blue /bw join a1").contains(JOINED));
	}

	@Test
	void deathBeforeTheGameGoesToTheLobbyAndInItScoresForTheOtherTeam() throws Exception {
		arena(2);
		players("blue", "red");
		run("blue /bw join a1", "blue tp 1 64 1");
		// Before the game, a death scores nothing and the player comes back at the lobby.
		assertFalse(run("blue die", "blue inv").contains("score"));
		assertTrue(out.contains("[blue] at 5.0 64.0 5.0 90.0 10.0, SURVIVAL, health 20.0, food 20, fire 0"));
		run("red /bw join a1", "blue tp 13 64 6");
		Player blue = server.getPlayer("blue");
		blue.setFoodLevel(3);
		blue.setFireTicks(100);
		// In the game, blue's death gives red a point. Blue drops nothing and respawns at the blue
		// spawn with food and fire reset.
		assertEquals("[blue] score red: 1\n[red] score red: 1\n[blue] died, dropping 0 items and 0 experience\n"
				+ "[blue] at 12.0 64.0 5.0 0.0 0.0, SURVIVAL, health 20.0, food 20, fire 0", run("blue die", "blue inv"));
		// The death also spawns a firework.
		assertTrue(server.getWorld("world").getEntities().stream().anyMatch(e -> e instanceof Firework));
		run("red tp 1 64 1", "red die");
		// Red's death gives blue its point, so the board shows one each.
		assertTrue(run("red inv", "red board").contains("[red] at 22.0 64.0 5.0 0.0 0.0, SURVIVAL, health 20.0, food 20, fire 0\n"
				+ "[red] board Team Score\n[red] board red: 1\n[red] board blue: 1"));
	}

	@Test
	void teamChatReachesOnlyTheOwnTeamAndOtherChatOnlyPlayersInNoArena() throws Exception {
		arena(10);
		players("blue", "red", "blue2", "out");
		run("blue /bw join a1", "red /bw join a1", "blue2 /bw join a1");
		// Team chat reaches only blue players in the arena, with a [Blue] prefix, and the original
		// event is cancelled.
		assertEquals("[blue] [Blue] <blue> hi\n[blue2] [Blue] <blue> hi\n[blue] (cancelled)", run("blue chat hi"));
		assertEquals("[red] [Red] <red> yo\n[red] (cancelled)", run("red chat yo"));
		// Chat from a player in no arena reaches only others in no arena.
		assertEquals("[admin] <out> hey\n[out] <out> hey\n[out] (cancelled)", run("out chat hey"));
		run("red /bw leave");
		// After leaving, red is back in the general chat.
		assertEquals("[admin] <red> bye\n[red] <red> bye\n[out] <red> bye\n[red] (cancelled)", run("red chat bye"));
	}

	@Test
	void rulesInAnArena() throws Exception {
		arena(2);
		players("blue", "red");
		run("blue /bw join a1", "blue tp 6 64 6");
		// Commands are blocked in an arena even with BlockWars.CommandSendInGame, as the next line
		// shows.
		assertEquals("[blue] " + BLOCKED + "\n[blue] (cancelled)", run("blue /bw join a1"));
		assertEquals("[blue] " + BLOCKED + "\n[blue] (cancelled)", run("perm blue BlockWars.CommandSendInGame", "blue /bw"));
		// Leave still gets through, in any case.
		assertEquals("[blue] [BlockWars] You leaved the arena.\n[blue] " + JOINED, run("blue /BW LEAVE", "blue /bw join a1"));
		// Placing, dropping and clicking helmet slot 39 are all cancelled, and the block stays
		// air.
		assertEquals("[blue] (cancelled)\n[blue] (cancelled)\n[blue] (cancelled)\n[block] 1 64 1 AIR data 0",
				run("blue tp 6 64 6", "blue place 1 64 1 STONE", "blue drop", "blue click 39", "block 1 64 1"));
		assertTrue(run("blue inv").endsWith("[blue] slot 0: COMPASS x1\n[blue] helmet: WOOL x1 data 11"));
		run("blue right", "blue click 0", "blue slot 3");
		// While waiting, the right click and a break on a pile are cancelled, and the block is
		// kept.
		assertTrue(run("blue right", "blue break 20 64 0", "block 20 64 0").endsWith("[blue] (cancelled)\n[blue] (cancelled)\n[block] 20 64 0 WOOL data 14"));
		run("red /bw join a1");
		// Once red fills the arena, the right click is allowed.
		assertFalse(run("blue right").contains("(cancelled)"));
		// Breaking one's own pile or a block outside the piles is refused with a message.
		assertEquals("[blue] [BlockWars] Don't do that.\n[blue] (cancelled)\n[blue] [BlockWars] I don't think so.\n[blue] (cancelled)\n"
				+ "[red] [BlockWars] Don't do that.\n[red] (cancelled)", run("blue break 11 64 0", "blue break 5 63 5", "red break 21 64 0"));
		assertEquals(pilesAsSetUp(), piles());
		// admin is in no arena, so placing and breaking work freely.
		assertEquals("[block] 1 64 1 STONE data 0", run("admin place 1 64 1 STONE", "admin break 5 63 5", "block 1 64 1"));
	}

	@Test
	void disableStopsARunningAndAWaitingArena() throws Exception {
		arena(2);
		players("blue", "red");
		run("blue /bw join a1", "blue tp 6 64 6");
		// A reload stops a waiting arena and gives back the player's saved state with a message.
		assertEquals("[blue] [BlockWars] The server has reloaded. Try to join again.\n"
				+ "[blue] at 0.5 64.0 0.5 0.0 0.0, SURVIVAL, health 20.0, food 20, fire 0", run("reload", "blue inv"));
		run("blue /bw join a1", "red /bw join a1", "blue break 20 64 0", "red tp 6 64 6");
		// A reload during a game stops it too: players get their state back and lose the board.
		assertEquals("[blue] at 0.5 64.0 0.5 0.0 0.0, SURVIVAL, health 20.0, food 20, fire 0\n[blue] no score board\n"
				+ "[red] at 0.5 64.0 0.5 0.0 0.0, SURVIVAL, health 20.0, food 20, fire 0", run("reload", "blue inv", "blue board", "red inv"));
		// The piles are restored even though the game was stopped by the reload.
		assertEquals(pilesAsSetUp(), piles());
	}
}

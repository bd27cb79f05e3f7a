/*
 * Drives the commands as typed lines and checks the replies and the files they write. It covers
 * help by permission, wands, spawns, creating and removing arenas, join signs, and refusing
 * unknown words and the console. Each test gets a fresh folder and server from ServerTest, and
 * most build arena a1 with arena(10).
 */
package me.lordevo.BlockWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {
	@Test
	void helpIsFullForAdminsAndShortForPlayers() throws Exception {
		// creator gets only BlockWars.create and bob gets nothing, so bob's help must leave out
		// every line with create.
		run("login admin op", "login creator", "perm creator BlockWars.create", "login bob");
		assertTrue(run("admin /BlockWars").contains("[admin] /BlockWars removearena <arena name>"));
		assertTrue(run("creator /bw").contains("[creator] /BlockWars addSign <arena name>"));
		String help = run("bob /bw");
		assertTrue(help.contains("[bob] /BlockWars leave"));
		assertFalse(help.contains("create"));
	}

	@Test
	void wandsAreGivenOnce() throws Exception {
		run("login admin op", "login bob");
		assertTrue(run("admin /bw wands").contains("You got the wands."));
		String inv = run("admin inv");
		assertTrue(inv.contains("slot 0: GOLD_PICKAXE x1 'Blue Location wand'"));
		assertTrue(inv.contains("slot 1: IRON_PICKAXE x1 'red Location wand'"));
		assertTrue(inv.contains("slot 2: DIAMOND_PICKAXE x1 'arena Location wand'"));
		// A second request gives nothing: slot 3 stays empty.
		assertTrue(run("admin /bw wands").contains("You has these wands already."));
		assertFalse(run("admin inv").contains("slot 3"));
		// Without permission, bob gets the refusal text and nothing lands in slot 0.
		assertTrue(run("bob /bw wands").contains("Only if you have ther perms"));
		assertFalse(run("bob inv").contains("slot 0"));
	}

	@Test
	void spawnsAreStoredOrListed() throws Exception {
		run("login admin op");
		// With no type given, the command lists its forms; the type ignores case, as BlueSpawn
		// shows.
		assertTrue(run("admin /bw spawns").contains("[admin] /BlockWars spawns lobbyspawn"));
		assertTrue(run("admin /bw spawns BlueSpawn").contains("Blue spawn added"));
		assertTrue(run("admin /bw spawns redspawn").contains("Red spawn added"));
		assertTrue(run("admin /bw spawns lobbyspawn").contains("Lobby spawn added"));
	}

	@Test
	void createWritesTheArenaAndRefusesRepeatsAndGaps() throws Exception {
		run("login other op");
		// Before any corners or spawns are set, create refuses.
		assertTrue(run("other /bw create a1").contains("You need to have the locations and spawns"));
		arena(10);
		String arenas = file("arenas.yml");
		assertTrue(arenas.contains("Arenas:\n  a1:\n"));
		// The lobby keeps the block x, y and z and the yaw and pitch from "admin tp 5 64 5 90 10".
		assertTrue(arenas.contains("    lobby:\n      world: world\n      x: 5\n      y: 64\n      z: 5\n      yaw: 90.0\n      pitch: 10.0\n"));
		assertTrue(arenas.contains("MaxPlayers: 10"));
		assertTrue(run("admin /bw create a1").contains("this arena exists already"));
		players("bob");
		// After the reload the arena is read back from arenas.yml, and joining puts bob at the
		// saved lobby.
		run("reload", "bob /bw join a1");
		assertTrue(run("bob inv").contains("at 5.0 64.0 5.0 90.0 10.0"));
	}

	@Test
	void removedArenaCannotBeJoinedNorComesBack() throws Exception {
		arena(10);
		players("bob");
		assertTrue(run("admin /bw removearena nope").contains("Arena doesn't exists."));
		assertTrue(run("admin /bw removearena a1").contains("You removed the arena named a1."));
		assertTrue(run("bob /bw join a1").contains("An arena with that name does not exist."));
		// The reload shows that the removal was written to arenas.yml, not only kept in memory.
		run("reload");
		assertFalse(file("arenas.yml").contains("a1"));
		assertTrue(run("bob /bw join a1").contains("An arena with that name does not exist."));
	}

	@Test
	void joinSignShowsTheArenaAndJoinsOnClick() throws Exception {
		arena(10);
		players("bob");
		// A sign post 3 blocks along +z and stone 2 along +x. In Bukkit, yaw 0 faces +z, -90 faces
		// +x and 180 faces open air.
		run("set 0 65 3 SIGN_POST", "set 2 65 0 STONE", "admin tp 0.5 64 0.5 0 0");
		assertTrue(run("admin /bw addSign a1").contains("Added lobby sign."));
		// Signs are keyed from '0' in sign.yml, with their block location and arena name.
		assertTrue(file("sign.yml").contains("'0':\n  location:\n    world: world\n    x: 0.0\n    y: 65.0\n    z: 3.0\n  arena: a1"));
		run("admin tp 0.5 64 0.5 -90 0");
		assertTrue(run("admin /bw addSign a1").contains("You are not looking at a sign."));
		run("admin tp 0.5 64 0.5 180 0");
		assertTrue(run("admin /bw addSign a1").contains("You are not looking at a block."));
		// A tick after the reload sets the sign lines to the state and the count 0/10.
		run("reload", "tick");
		assertEquals("[block] 0 65 3 SIGN_POST data 0 lines [[BlockWars] , Wainting, a1, 0/10]", run("block 0 65 3"));
		assertTrue(run("bob right 0 65 3").contains("[bob] [BlockWars] You joined the arena a1."));
		// After tick 20 the sign shows the new player in its count.
		run("tick 20");
		assertTrue(run("block 0 65 3").endsWith("a1, 1/10]"));
	}

	@Test
	void unknownWordsAndTheConsoleAreTurnedAway() throws Exception {
		run("login bob");
		assertEquals("[bob] [BlockWars] This command does not exists.", run("bob /bw dance"));
		out.clear();
		// The console is refused before any subcommand runs.
		server.dispatch(server.console, "bw join a1");
		assertEquals("[CONSOLE] [BlockWars] You must be a player for this.", String.join("\n", out));
	}
}

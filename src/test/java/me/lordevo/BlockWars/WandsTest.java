/*
 * Checks the wands and the bow and damage rules through typed lines. Each wand stores and reports
 * its corners, and create writes them to arenas.yml. A player without permission is refused even
 * with a lookalike wand. Bows work only in a started arena with enabelingguns true, and damage
 * only in a started game between the two teams.
 */
package me.lordevo.BlockWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class WandsTest extends ServerTest {
	@Test
	void wandsStoreAndTellTheCorners() throws Exception {
		run("login admin op", "admin /bw wands");
		// A left click sets point1 and is cancelled, so the block is not broken.
		assertEquals("[admin] [BlockWars] You set the blue point1 on: 3, 64, -2\n[admin] (cancelled)", run("admin left 3 64 -2"));
		assertTrue(run("admin right 4 65 -1").contains("You set the blue point2 on: 4, 65, -1"));
		run("admin slot 1");
		assertTrue(run("admin left 5 64 0").contains("You set the red point1 on: 5, 64, 0"));
		assertTrue(run("admin right 6 64 0").contains("You set the red point2 on: 6, 64, 0"));
		run("admin slot 2");
		assertTrue(run("admin right 9 70 9").contains("You set the arena point2 on: 9, 70, 9"));
		// Order is free: point2 can be set before point1.
		assertTrue(run("admin left -9 60 -9").contains("You set the arena point1 on: -9, 60, -9"));
		run("admin /bw spawns bluespawn", "admin /bw spawns redspawn", "admin /bw spawns lobbyspawn", "admin /bw create w");
		String arenas = file("arenas.yml");
		// The arena corners are saved under Bounts and the piles under blue and red, as block
		// coordinates.
		assertTrue(arenas.contains("    Bounts:\n      l1:\n        world: world\n        x: -9\n        y: 60\n        z: -9\n      l2:\n        world: world\n        x: 9\n"));
		assertTrue(arenas.contains("      blue:\n        l1:\n          world: world\n          x: 3\n          y: 64\n          z: -2\n        l2:\n          world: world\n          x: 4\n"));
		assertTrue(arenas.contains("      red:\n        l1:\n          world: world\n          x: 5\n"));
	}

	@Test
	void playersWithoutPermissionAreRefused() throws Exception {
		run("login bob");
		// Without wands, the clicks print nothing.
		assertEquals("", run("bob left 3 64 -2", "bob right"));
		ItemStack wand = new ItemStack(Material.GOLD_PICKAXE);
		ItemMeta name = wand.getItemMeta();
		name.setDisplayName("Blue Location wand");
		wand.setItemMeta(name);
		// An item with the same material and display name is still refused without permission.
		server.getPlayer("bob").getInventory().setItem(0, wand);
		assertEquals("[bob] [BlockWars] Well well, Nice try. Only if you have ther perms you can do that.", run("bob left 3 64 -2"));
	}

	@Test
	void bowsShootOnlyInAStartedGameWithGunsOn() throws Exception {
		arena(2);
		players("blue", "red");
		run("blue /bw join a1");
		assertEquals("[blue] (cancelled)", run("blue shoot"));
		run("red /bw join a1");
		assertEquals("[blue] (cancelled)", run("blue shoot"));
		Path arenas = dir.toPath().resolve("plugins/BlockWars/arenas.yml");
		// Turning enabelingguns on, reloading and filling the arena again lets blue shoot; admin,
		// in no arena, is never cancelled.
		Files.write(arenas, file("arenas.yml").replace("enabelingguns: false", "enabelingguns: true").getBytes("UTF-8"));
		run("reload", "blue /bw join a1", "red /bw join a1");
		assertEquals("", run("blue shoot"));
		assertEquals("", run("admin shoot"));
	}

	@Test
	void damageNeedsAStartedGameAndAnotherTeam() throws Exception {
		arena(3);
		players("blue", "red", "blue2");
		run("blue /bw join a1", "red /bw join a1");
		// The arena(3) game is still waiting with two players, so all damage is cancelled.
		assertEquals("[red] (cancelled)", run("red hit blue"));
		run("blue2 /bw join a1");
		// blue2 ties 1 to 1 and goes blue. The third join starts the game, and a hit from a
		// teammate is cancelled.
		assertEquals("[blue2] (cancelled)", run("blue2 hit blue"));
		assertEquals("", run("red hit blue"));
		// Red's hit went through, so blue lost one health.
		assertTrue(run("blue inv").contains("health 19.0"));
	}
}

/*
 * Checks that enabling writes the four data files with their defaults, and that /BW shows bob, who
 * has no permission, the join help line.
 */
package me.lordevo.BlockWars;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {
	@Test
	void enableWritesTheFilesAndAnswersBW() throws Exception {
		// file throws if any of the four files is missing.
		for (String name : new String[] { "config.yml", "kits.yml", "arenas.yml", "sign.yml" }) file(name);
		assertTrue(file("config.yml").contains("notaplayer: '&4You must be a player for this.'"));
		assertTrue(file("kits.yml").contains("enchants: 16-3,20-2"));
		assertTrue(file("kits.yml").contains("selectorname: '&a&lKit Selector'"));
		assertTrue(run("login bob", "bob /BW").contains("[bob] /BlockWars join <arena name>"));
	}
}

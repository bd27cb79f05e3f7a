package me.lordevo.BlockWars;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R1.CraftServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server in a new folder with the built plug-in (target/classes, in its own
 * class loader as the server loads a jar), and drives it with the lines a user types.
 */
abstract class ServerTest {
	@TempDir
	File dir;
	CraftServer server;
	final List<String> out = new ArrayList<String>();

	@BeforeEach
	void start() throws Exception {
		server = new CraftServer(dir, out::add);
		server.load(new File("target/classes"));
	}

	@AfterEach
	void stop() throws Exception {
		server.disable();
	}

	/** Runs the lines and answers what they printed, a line each. */
	String run(String... lines) throws Exception {
		out.clear();
		for (String line : lines) server.run(line);
		return String.join("\n", out);
	}

	String file(String name) throws Exception {
		return new String(Files.readAllBytes(new File(dir, "plugins/BlockWars/" + name).toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * An op "admin" sets arena a1 up: the blue pile 10..11 64..65 0 and the red pile 20..21 64..65 0,
	 * each with wool in its lower half; lobby 5 64 5, blue spawn 12 64 5, red spawn 22 64 5. A
	 * maxPlayers other than the default 10 is written to arenas.yml and the plug-in reloaded.
	 */
	void arena(int maxPlayers) throws Exception {
		run("login admin op", "fill 10 64 0 11 64 0 WOOL 11", "fill 20 64 0 21 64 0 WOOL 14", "admin /bw wands",
				"admin slot 0", "admin left 10 64 0", "admin right 11 65 0", "admin slot 1", "admin left 20 64 0",
				"admin right 21 65 0", "admin slot 2", "admin left 0 60 0", "admin right 30 70 30",
				"admin tp 5 64 5 90 10", "admin /bw spawns lobbyspawn", "admin tp 12 64 5", "admin /bw spawns bluespawn",
				"admin tp 22 64 5", "admin /bw spawns redspawn", "admin /bw create a1");
		if (maxPlayers != 10) {
			File arenas = new File(dir, "plugins/BlockWars/arenas.yml");
			Files.write(arenas.toPath(), file("arenas.yml").replace("MaxPlayers: 10", "MaxPlayers: " + maxPlayers).getBytes(StandardCharsets.UTF_8));
			run("reload");
		}
	}

	/** Players who may join. */
	void players(String... names) throws Exception {
		for (String name : names) run("login " + name, "perm " + name + " BlockWars.Join");
	}
}

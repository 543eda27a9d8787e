/*
 * End-to-end tests of the plug-in on the test class path: start builds a Server over a fresh
 * temporary folder, loads and enables the plug-in, then replays lines such as "login Steve" or
 * "chat Steve /Join". Checks read the ordered lines each player or the console received and the
 * files written under Join/. A file meant for enable must be written before start, as loaded
 * configs stay cached.
 */
package NL.CalreNex.Plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import NL.CalreNex.Plugin.Api.TabList;
import NL.CalreNex.Plugin.Api.Title;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {

	static final String USAGE = "/Join [reload|set <Join|Leave|Title|SubTitle|Default> <message>]";
	static final String DENIED = "§8[§bJoin§8] §cYou don't have permission!";
	static final String ONLY = "§8[§bJoin§8] §cOnly players can use this command!";

	@TempDir
	File dir;
	Server server;

	void start(String... lines) throws Exception {
		// The constructor also makes this the server Bukkit's static methods return, so the
		// plug-in reaches this test's players and console.
		server = new Server(dir);
		server.load(getClass().getClassLoader());
		run(lines);
	}

	void run(String... lines) {
		for (String line : lines) {
			server.run(line);
		}
	}

	List<String> got(String name) {
		return server.getPlayer(name).received;
	}

	// The last lines received are these.
	void saw(List<String> received, String... lines) {
		// Compares the tail: with received [a, b, c] and lines b, c the sublist runs from 1 to 3;
		// fewer received lines than expected throws instead of failing the assert.
		assertEquals(List.of(lines), received.subList(received.size() - lines.length, received.size()));
	}

	String read(String file) throws IOException {
		return Files.readString(new File(dir, "Join/" + file).toPath());
	}

	void write(String file, String text) throws IOException {
		new File(dir, "Join").mkdirs();
		Files.writeString(new File(dir, "Join/" + file).toPath(), text);
	}

	@Test
	void enableWritesTheDefaultsAndKeepsValuesInTheFiles() throws Exception {
		write("Join.yml", "Join-Message: kept\n");
		start();
		assertTrue(server.console.contains("§bJoin plugin"));
		// A value already in the file survives while missing defaults such as Leave are added
		// beside it.
		assertTrue(read("Join.yml").contains("Join-Message: kept\n"));
		assertTrue(read("Join.yml").contains("Leave: true\n"));
		assertTrue(read("Rules.yml").contains("No griefing"));
	}

	@Test
	void joinAndQuitSendTheMessagesAndTheTitle() throws Exception {
		start("login Steve", "login Alex", "logout Alex");
		// Steve's own title comes first; Alex's title goes only to Alex, so Steve's list then
		// holds just the three broadcasts.
		assertEquals(List.of("title: §bWelcome! | §7Have fun on the server.", "§8[§bJoin§8] §6The player §cSteve §6is online!!", "§8[§bJoin§8] §6The player §cAlex §6is online!!", "§8[§bJoin§8] §6The player §cAlex §6is offline!!"), got("Steve"));
	}

	@Test
	void flagsOffLeaveTheServersMessagesAndNoTitle() throws Exception {
		write("Join.yml", "Join: false\nLeave: false\nTitle: false\n");
		start("login Steve", "login Alex", "logout Alex");
		assertEquals(List.of("§eSteve joined the game", "§eAlex joined the game", "§eAlex left the game"), got("Steve"));
	}

	@Test
	void rulesGoToAPlayerAndTheConsole() throws Exception {
		write("Rules.yml", "Rules:\n- '&aOne'\n- Two\n");
		// "rules" has no player word, so it runs as a console command; the &a code arrives
		// translated to §a.
		start("login Steve", "chat Steve /Rules", "rules");
		saw(got("Steve"), "§aOne", "Two");
		saw(server.console, "§aOne", "Two");
	}

	@Test
	void joinAndJoinSetAloneGiveTheHelp() throws Exception {
		start("login Steve", "chat Steve /Join", "chat Steve /Join set");
		assertEquals(got("Steve").subList(2, 11), got("Steve").subList(11, 20));
		saw(got("Steve"), "§3/Join set Default §7// Set the default message back.", "§6-=-=-=-=-=-=-=-=-=-=-=-=-=-", USAGE);
	}

	@Test
	void setStoresEachMessageForTheNextJoinOrQuitWithThePermission() throws Exception {
		start("login Steve", "op Steve", "chat Steve /Join set Join &aHi %PlayerName%", "chat Steve /Join set Leave &cBye %PlayerName%",
				"chat Steve /Join set Title &bT", "chat Steve /Join set SubTitle &7S", "login Alex");
		assertTrue(got("Steve").contains("§8[§bJoin§8] §cThe message has been change."));
		// The title arrives before the join line because the handlers run during the event and the
		// broadcast comes after it.
		saw(got("Alex"), "title: §bT | §7S", "§aHi Alex");
		run("logout Alex");
		saw(got("Steve"), "§aHi Alex", "§cBye Alex");
		assertTrue(read("Join.yml").contains("Leave-Message: '&cBye %PlayerName%'\n"));
		run("login Bob", "chat Bob /Join set Title x");
		saw(got("Bob"), DENIED);
	}

	@Test
	void setDefaultBringsBackTheJoinAndLeaveMessages() throws Exception {
		start("login Steve", "op Steve", "chat Steve /Join set Join x", "chat Steve /Join set Leave y", "chat Steve /Join set Default", "login Alex", "logout Alex");
		assertTrue(got("Steve").contains("§8[§bJoin§8] §cThe default message is back."));
		saw(got("Steve"), "§8[§bJoin§8] §6The player §cAlex §6is online!!", "§8[§bJoin§8] §6The player §cAlex §6is offline!!");
	}

	@Test
	void reloadReadsAHandEditThatWasNotSeenBefore() throws Exception {
		start("login Steve", "op Steve");
		// Written after start, so the cached config keeps the old messages until reload.
		write("Join.yml", "Join: true\nJoin-Message: '&eEdited %PlayerName%'\n");
		run("login Alex");
		saw(got("Steve"), "§8[§bJoin§8] §6The player §cAlex §6is online!!");
		run("chat Alex /Join reload");
		saw(got("Alex"), DENIED);
		run("chat Steve /Join reload", "login Bob");
		saw(got("Steve"), "§8[§bJoin§8] §cYou reload the config.", "§eEdited Bob");
	}

	@Test
	void gmPutsThePlayerIntoSurvivalAndTheConsoleIsRefusedGmAndJoin() throws Exception {
		start("login Steve", "chat Steve /gm", "gm", "join");
		saw(got("Steve"), "gamemode: SURVIVAL", "§8[§bJoin§8] §cYour gamemode is now survival.");
		// Both console lines are refused; "join" reaches the Join command since command names are
		// looked up in lower case.
		saw(server.console, ONLY, ONLY);
	}

	@Test
	void apiSetsTheTabListAndSendsATitle() {
		Player p = new Player("Steve");
		TabList.Header(p, "H");
		TabList.Footer(p, "F");
		Title.SendTitle(p, "T", "S");
		assertEquals(List.of("header: H", "footer: F", "title: T | S"), p.received);
	}
}

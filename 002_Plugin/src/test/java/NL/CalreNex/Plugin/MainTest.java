/*
 * Tests a staff-chat plug-in: before each test a fresh server over a temporary folder loads it,
 * Steve logs in and becomes op, Alex logs in without, and both lists of received lines are
 * emptied, so each test sees only its own lines.
 */
package NL.CalreNex.Plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {

	@TempDir
	File dir;
	Server server;

	@BeforeEach
	void start() throws Exception {
		server = new Server(dir);
		server.load(getClass().getClassLoader());
		run("login Steve", "op Steve", "login Alex");
		got("Steve").clear();
		got("Alex").clear();
	}

	void run(String... lines) {
		for (String line : lines) {
			server.run(line);
		}
	}

	List<String> got(String name) {
		return server.getPlayer(name).received;
	}

	@Test
	void staffChatTogglesInAndOutWithThePermission() {
		run("chat Steve /StaffChat", "chat Steve /StaffChat", "chat Steve back", "chat Alex /StaffChat");
		// The second /StaffChat takes Steve back out, so his "back" is ordinary chat that both
		// players see.
		assertEquals(List.of("§cJe bent naar de StaffChat gegaan!", "§cJe bent naar de globalchat gegaan!", "<Steve> back"), got("Steve"));
		assertEquals(List.of("<Steve> back", "§8[§3Kingdom§8] §cYou dont have the permission §3Chanel.StaffChat!"), got("Alex"));
		run("StaffChat");
		// A bare console line runs as a command from the console, which is refused.
		assertEquals("§8[§3StaffChat§8] §cOnly players can use this command!", server.console.get(server.console.size() - 1));
	}

	@Test
	void staffChatReachesOnlyMembersWhileOthersChatGlobally() {
		run("chat Steve /StaffChat", "chat Steve hi staff", "chat Alex hello");
		assertEquals(List.of("§cJe bent naar de StaffChat gegaan!", "§8[§3StaffChat§8] §cSteve§7 | §fhi staff", "<Alex> hello"), got("Steve"));
		assertEquals(List.of("<Alex> hello"), got("Alex"));
	}

	@Test
	void aPlayerWhoQuitsLeavesTheStaffChat() {
		List<String> steve = got("Steve");
		run("chat Steve /StaffChat", "logout Steve", "op Alex", "chat Alex /StaffChat", "chat Alex hi");
		// The list is held from before the logout, as getPlayer finds no one after it; Alex's
		// staff line must not have reached Steve.
		assertEquals(List.of("§cJe bent naar de StaffChat gegaan!"), steve);
	}
}

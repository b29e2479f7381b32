package de.jalvetix;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertThat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;

import org.bukkit.Server;
import org.junit.Before;

/**
 * Loads the plugin into the stand-in server from the test class path, as its console does, with
 * Alice (an operator) and Bob online, and reads what the host printed for console lines.
 */
public abstract class ConsoleTest {
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	protected Server server;

	@Before
	public void startServer() throws Exception {
		server = new Server(new PrintStream(printed, true, "UTF-8"));
		server.load(getClass().getClassLoader());
		run("join Alice", "op Alice", "join Bob");
	}

	protected String run(String... lines) {
		printed.reset();
		for (String line : lines) {
			server.run(line);
		}
		try {
			return printed.toString("UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError(e);
		}
	}

	protected static void assertSaw(String printed, String... expected) {
		for (String text : expected) {
			assertThat(printed, containsString(text));
		}
	}
}

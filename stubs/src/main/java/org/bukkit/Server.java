// Stand-in for the Bukkit 1.8.8 server, written for this project (not Bukkit's code): it loads the
// plugin from its plugin.yml, holds the players, the world and the scheduler, and runs the console
// that reads one action a line and prints what the players and the world would show.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PrintStream out;
	private final World world = new World();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final Map<String, Player> online = new LinkedHashMap<>();
	private final Set<String> operators = new HashSet<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final CommandSender console = message -> say("[console] chat: " + message);
	private JavaPlugin plugin;

	public Server(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
	}

	/** Usage: java -jar server.jar PLUGIN.jar, then one console action a line on standard input. */
	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(System.out, true, "UTF-8");
		Server server = new Server(out);
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.run(line);
		}
		server.plugin.onDisable();
	}

	/** Reads plugin.yml from the loader, makes its main class and its commands, and enables it. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		Map<String, Object> declared = (Map<String, Object>) description.get("commands");
		if (declared != null) {
			for (String name : declared.keySet()) {
				commands.put(name, new PluginCommand());
			}
		}
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		say("[server] Enabling " + description.get("name") + " v" + description.get("version"));
		plugin.onEnable();
	}

	/** Carries out one console line; see the README for the actions. */
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].isEmpty() || words[0].startsWith("#")) {
			return;
		}
		try {
			if (words[0].equals("join")) {
				Player player = new Player(words[1], new Location(world, 0, 64, 0));
				online.put(words[1], player);
				say("[server] " + words[1] + " joined");
				pluginManager.callEvent(new PlayerJoinEvent(player));
			} else if (words[0].equals("op")) {
				operators.add(words[1]);
				say("[server] " + words[1] + " is now an operator");
			} else if (words[0].equals("tick")) {
				for (int i = Integer.parseInt(words[1]); i > 0; i--) {
					scheduler.tick();
				}
			} else if (words[0].equals("console")) {
				commands.get(words[1].substring(1).toLowerCase()).execute(console, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			} else {
				act(getPlayer(words[0]), words);
			}
		} catch (RuntimeException e) {
			say("[server] Could not run '" + line + "': " + e);
		}
	}

	private void act(Player player, String[] words) {
		if (player == null) {
			say("[server] " + words[0] + " is not online");
		} else if (words[1].startsWith("/")) {
			PluginCommand command = commands.get(words[1].substring(1).toLowerCase());
			if (command == null) {
				player.print("chat: Unknown command");
			} else {
				command.execute(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			}
		} else if (words[1].equals("click")) {
			player.click(Integer.parseInt(words[2]));
		} else if (words[1].equals("hold")) {
			player.hold(Integer.parseInt(words[2]));
		} else if (words[1].equals("right")) {
			player.rightClick();
		} else if (words[1].equals("move")) {
			player.move(at(words));
		} else if (words[1].equals("shoot")) {
			player.shoot(at(words));
		} else {
			say("[server] Unknown action: " + words[1]);
		}
	}

	private Location at(String[] words) {
		return new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
	}

	public void say(String line) {
		out.println(line);
	}

	public boolean isOperator(String name) {
		return operators.contains(name);
	}

	public void quit(Player player) {
		online.values().remove(player);
	}

	public Collection<? extends Player> getOnlinePlayers() {
		// Gives a copy the caller may change, unlike Bukkit, which returns an unmodifiable view of
		// the online players.
		return new ArrayList<>(online.values());
	}

	public Player getPlayer(String name) {
		// Matches only a whole name, ignoring case, unlike Bukkit, which also returns the closest
		// online player whose name starts with the given text.
		for (Player player : online.values()) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}
}

package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lk.vexview.api.VexViewAPI;
import lk.vexview.event.DownloadFailedEvent;
import lk.vexview.event.KeyBoardPressEvent;
import lk.vexview.event.VerificationFinishEvent;
import lk.vexview.gui.VexGui;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Minecraft server, doing the host's part and no more: it reads plugin.yml,
 * creates and enables the main class it names with plugins/NAME/ as its data folder, keeps the
 * online players and the plug-in's commands, and runs console lines (see README).
 */
public class Server {
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final CommandSender console = new CommandSender("CONSOLE", true);

    /** Starts the plug-in in the current folder and runs each line of standard input until its end. */
    public static void main(String[] args) throws Exception {
        Server server = start(new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                server.console(line);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // the plug-in's dynamic text timers would keep the JVM alive
        System.exit(0);
    }

    @SuppressWarnings("unchecked")
    public static Server start(File folder) throws Exception {
        Map<String, Object> description;
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        Server server = new Server();
        Bukkit.server = server;
        PlaceholderAPI.EXPANSIONS.clear();
        ((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) ->
                server.commands.put(name.toLowerCase(), new PluginCommand(name, command.get("usage"))));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.setDataFolder(new File(folder, "plugins/" + description.get("name")));
        plugin.onEnable();
        return server;
    }

    /** Runs one console line: a stand-in's own word, or else a command run by the console. */
    public void console(String line) throws InterruptedException {
        String[] words = line.trim().split(" +");
        Player player = words.length > 1 ? getPlayer(words[1]) : null;
        switch (words[0]) {
            case "" -> {
            }
            case "join" -> {
                List<String> permissions = new ArrayList<>(Arrays.asList(words).subList(2, words.length));
                boolean op = permissions.remove("op");
                players.put(words[1].toLowerCase(), new Player(words[1], op, permissions));
                System.out.println(words[1] + " joined the game");
            }
            case "as" -> dispatchCommand(player, rest(line, 2));
            case "click" -> gui(player).getButtonById(words[2]).click(player);
            case "type" -> gui(player).getTextField(Integer.parseInt(words[2])).type(rest(line, 3));
            case "key" -> pluginManager.callEvent(new KeyBoardPressEvent(player, Integer.parseInt(words[2]), true));
            case "close" -> player.closeInventory();
            case "downloadfail" -> pluginManager.callEvent(new DownloadFailedEvent(player));
            case "login" -> pluginManager.callEvent(new VerificationFinishEvent(player));
            case "move" -> pluginManager.callEvent(new PlayerMoveEvent(player));
            case "papi" -> System.out.println(PlaceholderAPI.setPlaceholders(player, rest(line, 2)));
            case "wait" -> Thread.sleep(Long.parseLong(words[1]));
            default -> dispatchCommand(console, line.trim());
        }
    }

    private static String rest(String line, int words) {
        return line.trim().split(" +", words + 1)[words];
    }

    private static VexGui gui(Player player) {
        return VexViewAPI.getPlayerCurrentGui(player).getVexGui();
    }

    /** A plug-in command goes to its executor; any other is printed as run by the sender. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            System.out.println(sender.getName() + (sender.isOp() ? " (op)" : "") + " ran /" + commandLine);
        } else if (!command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.getUsage().replace("<command>", words[0]));
        }
        return true;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Null for a command that plugin.yml does not declare. */
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /** The online player of that name, case ignored, or null. */
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public CommandSender getConsoleSender() {
        return console;
    }
}

package com.dordatec;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the plug-in as the stand-in server does, in a fresh server folder, on the first console
 * line a test runs; the YAML files a test writes before that are there at enable.
 */
abstract class PluginHarness {
    private static final PrintStream SYSTEM_OUT = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    @TempDir
    File serverFolder;
    Server server;

    @BeforeEach
    void captureOutput() {
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
    }

    @AfterEach
    void restoreOutput() {
        System.setOut(SYSTEM_OUT);
    }

    File data(String path) {
        return new File(serverFolder, "plugins/VexScript/" + path);
    }

    void write(String path, String yaml) throws IOException {
        data(path).getParentFile().mkdirs();
        Files.writeString(data(path).toPath(), yaml);
    }

    FileConfiguration read(String path) {
        return YamlConfiguration.loadConfiguration(data(path));
    }

    /** Runs console lines and returns all that was printed meanwhile. */
    String run(String... lines) throws Exception {
        out.reset();
        if (server == null) {
            server = Server.start(serverFolder);
        }
        for (String line : lines) {
            server.console(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    /** The GUI "main" with one component of each kind; the field has ID 7 and a button "in" sits in the scrolling list. */
    void writeMainGui() throws IOException {
        write("VsGui/main.yml", """
                Url: bg.png
                X: 0
                Y: 0
                Width: 200
                Height: 100
                VsGundongSwitch: true
                VsGundong: list
                ButtonList: [ok]
                GifImageList: [gif]
                ImageList: [img]
                SlotList: [slot]
                TextList: [text]
                TextFieldList: [field]
                """);
        writeButton("ok", "Commands: ['say ok %player%']");
        writeButton("in", "Commands: ['say in']");
        write("VsComponents/VsGifImage/gif.yml", "{Url: g.gif, X: 3, Y: 4, Width: 5, Height: 6, Ws: 7, Hs: 8, Interval: 9}");
        write("VsComponents/VsImage/img.yml", "{Url: i.png, X: 1, Y: 1, Width: 2, Height: 2}");
        write("VsComponents/VsSlot/slot.yml", "{ID: 1, X: 5, Y: 5, Item: DIAMOND_SWORD, Lore: [Sharp], Use3DItem: false}");
        write("VsComponents/VsText/text.yml", "{X: 1, Y: 2, Text: ['&aHi %awa_x%'], Beishu: 1.5}");
        write("VsComponents/VsTextField/field.yml", "{X: 1, Y: 1, Width: 50, Height: 10, MaxString: 16, ID: 7}");
        write("VsComponents/VsGundong/list.yml", "{X: 0, Y: 50, W: 100, H: 40, Full_height: 200, ButtonList: [in]}");
    }

    /** A button of that ID with the given entries besides its look. */
    void writeButton(String id, String... entries) throws IOException {
        write("VsComponents/VsButton/" + id + ".yml", "{Id: " + id + ", Name: N, Url1: a.png, Url2: b.png, X: 1, Y: 2, Width: 30, Height: 10, "
                + String.join(", ", entries) + "}");
    }
}

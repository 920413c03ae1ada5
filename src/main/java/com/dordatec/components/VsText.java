/*
 * Builds a VexView text block from the named YAML file in the text folder. Each Text line has its
 * placeholders expanded for the player and & turned into §, and the lines are placed at X, Y with
 * Beishu as the double argument.
 */
package com.dordatec.components;

import com.dordatec.main.Main;

import java.io.File;
import java.util.ArrayList;

import lk.vexview.gui.components.VexText;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class VsText {
    public static VexText vt(Player player, String name){
        File file = new File(Main.TextFolder + "/" + name + ".yml");
        if (!file.exists()) {
            player.sendMessage("§c文本文件" + name + "不存在!");
            return null;
        }
        FileConfiguration config = YamlConfiguration.loadConfiguration(file);
        ArrayList<String> Text = new ArrayList<>();
        // The placeholders are expanded once, when the block is built, so the text keeps the
        // values from that moment.
        for (String ss : config.getStringList("Text")) {
                String sss = PlaceholderAPI.setPlaceholders(player, ss);
            Text.add(sss.replace("&","§"));
        }
        VexText vt = new VexText(config.getInt("X"),config.getInt("Y"),Text,config.getDouble("Beishu"));
        return vt;
    }
}

/*
 * Builds a VexView image from the named YAML file in the image folder; if that file is missing, it
 * messages the player and returns null.
 */
package com.dordatec.components;

import com.dordatec.main.Main;

import java.io.File;

import lk.vexview.gui.components.VexImage;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class VsImage {
    public static VexImage vi(Player player, String name){
        File file = new File(Main.ImageFolder + "/" + name + ".yml");
        if (!file.exists()) {
            player.sendMessage("§cHUD读取文件 §a" + name + " §c不存在!");
            return null;
        }
        FileConfiguration config = YamlConfiguration.loadConfiguration(file);
        // Only Url and the four size and position ints are read, and any of those ints that is
        // absent becomes 0.
        VexImage vi = new VexImage(config.getString("Url"),config.getInt("X"),config.getInt("Y")
                ,config.getInt("Width"),config.getInt("Height"));
        return vi;
    }
}

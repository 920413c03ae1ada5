/*
 * Builds a VexView gif image from the named YAML file in the gif image folder; if that file is
 * missing, it messages the player and returns null.
 */
package com.dordatec.components;

import com.dordatec.main.Main;

import java.io.File;

import lk.vexview.gui.components.expand.VexGifImage;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class VsGifImage {
    public static VexGifImage vgi(Player player, String name){
        File file = new File(Main.GifImageFolder + "/" + name + ".yml");
        if (!file.exists()) {
            player.sendMessage("§c图片读取文件 §a" + name + " §c不存在!");
            return null;
        }
        FileConfiguration config = YamlConfiguration.loadConfiguration(file);
        // Url and the seven ints, Ws, Hs and Interval included, go straight to the constructor,
        // and an absent int key reads as 0.
        VexGifImage vgi = new VexGifImage(config.getString("Url"),config.getInt("X"),config.getInt("Y")
                ,config.getInt("Width"),config.getInt("Height"),config.getInt("Ws"),config.getInt("Hs")
                ,config.getInt("Interval"));
        return vgi;
    }
}

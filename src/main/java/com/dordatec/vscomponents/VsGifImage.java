/*
 * Builds one animated VexGifImage from the YAML file named after the component in the GIF image
 * folder. When the file is absent, it tells the player and returns null.
 */
package com.dordatec.vscomponents;

import com.dordatec.main.Main;

import java.io.File;

import lk.vexview.gui.components.expand.VexGifImage;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class VsGifImage {
    public static VexGifImage vgi(Player p,String name){
        File file = new File(Main.GifImageFolder+"/"+name+".yml");
        if(!file.exists()){
            p.sendMessage("§c图片读取文件 §a"+name+" §c不存在!");
            return null;
        }
        FileConfiguration config = YamlConfiguration.loadConfiguration(file);
        // Keys map in order to the constructor: Url, X, Y, Width, Height, Xs, Ys, Interval. A
        // missing number reads as 0 and a missing Url as null.
        VexGifImage vgi = new VexGifImage(
                config.getString("Url"),
                config.getInt("X"),
                config.getInt("Y"),
                config.getInt("Width"),
                config.getInt("Height"),
                config.getInt("Xs"),
                config.getInt("Ys"),
                config.getInt("Interval")
        );
        return vgi;
    }
}

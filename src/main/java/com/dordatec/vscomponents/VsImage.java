/*
 * Builds a static VexImage from the YAML file named after the component in the image folder. A
 * missing file sends the player a message and yields null.
 */
package com.dordatec.vscomponents;

import com.dordatec.main.Main;

import java.io.File;

import lk.vexview.gui.components.VexImage;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class VsImage {
    public static VexImage vi(Player p, String name){
        File file = new File(Main.ImageFolder+"/"+name+".yml");
        if(!file.exists()){
            p.sendMessage("§c图片读取文件 §a"+name+" §c不存在!");
            return null;
        }
        FileConfiguration config = YamlConfiguration.loadConfiguration(file);
        // Url, X, Y, Width and Height are passed in that order, and absent keys fall back to
        // Bukkit's defaults of null and 0.
        VexImage vi = new VexImage(
                config.getString("Url"),
                config.getInt("X"),
                config.getInt("Y"),
                config.getInt("Width"),
                config.getInt("Height")
        );
        return vi;
    }
}

/*
 * Builds a VexView text input from the named YAML file in the text field folder, using X, Y,
 * Width, Height, MaxString and ID; if the file is missing, it messages the player and returns
 * null.
 */
package com.dordatec.components;

import com.dordatec.main.Main;

import java.io.File;

import lk.vexview.gui.components.VexTextField;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class VsTextField {
    public static VexTextField vt(Player player,String name){
        File file = new File(Main.TextFieldFolder + "/" + name + ".yml");
        if (!file.exists()) {
            player.sendMessage("§c文本框配置文件" + name + "不存在!");
            return null;
        }
        FileConfiguration config = YamlConfiguration.loadConfiguration(file);
        VexTextField vtf = new VexTextField(config.getInt("X"),config.getInt("Y")
                        ,config.getInt("Width"),config.getInt("Height"),config.getInt("MaxString")
                        ,config.getInt("ID"));
        return vtf;
    }
}

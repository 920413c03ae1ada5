/*
 * Builds a VexTextField input box from the YAML file named after it in the text field folder. If
 * the file is missing, it messages the player and returns null.
 */
package com.dordatec.vscomponents;

import com.dordatec.main.Main;

import java.io.File;

import lk.vexview.gui.components.VexTextField;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class VsTextField {
    public static VexTextField vt(Player p,String name){
        File file = new File(Main.TextFieldFolder+"/"+name+".yml");
        if(!file.exists()){
            p.sendMessage("§c文本框配置文件"+name+"不存在!");
            return null;
        }
        FileConfiguration config = YamlConfiguration.loadConfiguration(file);
        // Keys feed the constructor in the order X, Y, Width, Weight, MaxString, ID, and absent
        // keys read as 0.
        VexTextField vtf = new VexTextField(
                config.getInt("X"),
                config.getInt("Y"),
                config.getInt("Width"),
                config.getInt("Weight"),
                config.getInt("MaxString"),
                config.getInt("ID")
        );
        return vtf;
    }
}

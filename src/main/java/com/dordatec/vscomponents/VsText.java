/*
 * Builds a VexText for one player from the text YAML file named after the component, with each
 * line filled in through PlaceholderAPI. A missing file messages the player and yields null.
 */
package com.dordatec.vscomponents;

import com.dordatec.main.Main;

import java.io.File;
import java.util.ArrayList;

import lk.vexview.gui.components.VexText;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class VsText {
    public static VexText vt(Player p, String name){
        File file = new File(Main.TextFolder+"/"+name+".yml");
        if(!file.exists()){
            p.sendMessage("§c文本文件"+name+"不存在!");
            return null;
        }
        FileConfiguration config = YamlConfiguration.loadConfiguration(file);
        ArrayList<String> Text = new ArrayList<>();
        for(String str : config.getStringList("Text")){
            // Placeholders are filled first, so any & in their output is also turned into the §
            // colour prefix. Every & becomes §, literal ones included, and the text stays fixed
            // once built.
            str = PlaceholderAPI.setPlaceholders(p,str);
            Text.add(str.replace("&", "§"));
        }
        VexText vt = new VexText(
                config.getInt("X"),
                config.getInt("Y"),
                Text,
                config.getDouble("Beishu")
        );
        return vt;
    }
}

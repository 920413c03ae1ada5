/*
 * Cycles a dynamic text area in a player's open VexView GUI. It loads one dynamic-text YAML file,
 * then a java.util.Timer replaces the shown VexText with the next entry of DTTextList every
 * Cooldown milliseconds, wrapping back to the first entry. The timer stops when the player's flag
 * in the plugin's runtime config is no longer true, or when an update throws.
 */
package com.dordatec.timer;

import com.dordatec.main.Main;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import lk.vexview.api.VexViewAPI;
import lk.vexview.gui.OpenedVexGui;
import lk.vexview.gui.components.VexText;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class DTTextTimer {
    public static void time(Player p, String name){
        File file = new File(Main.DTTextFolder+"/"+name+".yml");
        if(!file.exists()){
            p.sendMessage("§c动态文本 §a"+name+"§c 文件不存在!");
            return;
        }

        // Cooldown must be positive, because java.util.Timer rejects a period of zero or less with
        // IllegalArgumentException, and a missing key reads as 0. The config is loaded once, so
        // later file edits do not reach a running timer.
        FileConfiguration config = YamlConfiguration.loadConfiguration(file);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            // starts at -1 so the first tick only advances the index without showing text
            int index = -1;
            VexText vexText = null;
            public void run() {
                if(!Main.getRuntime().getConfig().getBoolean(p.getName())){
                    timer.cancel();
                    return;
                }
                OpenedVexGui gui = VexViewAPI.getPlayerCurrentGui(p);
                try{
                    List<String> list = config.getStringList("DTTextList");
                    // Wraps once the index runs past the end. With three entries, ticks show
                    // entries 0, 1 and 2; then index 3 gives 3+1 > 3 and resets to 0.
                    if(index+1 > list.size())
                        index = 0;
                    if(index == 0){
                        // vexText holds the one component this timer last added, so it is taken
                        // out before its successor goes in.
                        gui.removeDynamicComponent(vexText);
                        List<String> Text = config.getStringList("DTText."+list.get(index)+".Text");
                        vexText = new VexText(
                                config.getInt("DTText."+list.get(index)+".X"),
                                config.getInt("DTText."+list.get(index)+".Y"),
                                Text,
                                config.getDouble("DTText."+list.get(index)+".Beishu")
                        );
                        gui.addDynamicComponent(vexText);
                        index++;
                    }else if(index == -1){
                        index++;
                    }else{
                        gui.removeDynamicComponent(vexText);
                        List<String> Text = config.getStringList("DTText."+list.get(index)+".Text");
                        vexText = new VexText(
                                config.getInt("DTText."+list.get(index)+".X"),
                                config.getInt("DTText."+list.get(index)+".Y"),
                                Text,
                                config.getDouble("DTText."+list.get(index)+".Beishu")
                        );
                        gui.addDynamicComponent(vexText);
                        index++;
                    }
                }catch (Exception e){
                    timer.cancel();
                    return;
                }
            }
        }, 0, config.getInt("Cooldown"));
    }
}

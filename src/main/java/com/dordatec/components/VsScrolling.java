package com.dordatec.components;

import com.dordatec.main.Main;
import com.dordatec.timer.DTTextTimer;
import com.dordatec.vscomponents.VsSlot;

import java.io.File;
import java.util.List;

import lk.vexview.gui.components.VexScrollingList;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class VsScrolling {

    public static VexScrollingList vsl(Player player, String name) {

        File file = new File(Main.GundongFolder + "/" + name + ".yml");
        if (!file.exists()) {
            player.sendMessage("§c滚动文件" + name + "不存在!");
            return null;
        }
        FileConfiguration config = YamlConfiguration.loadConfiguration(file);
        int x = config.getInt("X");
        int y = config.getInt("Y");
        int w = config.getInt("W");
        int h = config.getInt("H");
        int full_height = config.getInt("Full_height");

        VexScrollingList vsl = new VexScrollingList(x, y, w, h, full_height);

        List<String> sss = config.getStringList("GifImageList");
        List<String> ssss = config.getStringList("ImageList");
        List<String> sssss = config.getStringList("SlotList");
        List<String> ssssss = config.getStringList("TextList");
        List<String> sssssssss = config.getStringList("ButtonList");
        List<String> ssssssss = config.getStringList("DTTextList");

        if (sssssssss.size() != 0) {
            for (String s1 : sssssssss) {
                vsl.addComponent(VsButton.vb(player, s1));
            }
        }
        if (sss.size() != 0) {
            for (String s1 : sss) {
                vsl.addComponent(VsGifImage.vgi(player, s1));
            }
        }
        if (ssss.size() != 0) {
            for (String s1 : ssss) {

                vsl.addComponent(VsImage.vi(player, s1));
            }
        }
        if (sssss.size() != 0) {
            for (String s1 : sssss) {
                vsl.addComponent(VsSlot.vi(player, s1));
            }
        }
        if (ssssss.size() != 0) {
            for (String s1 : ssssss) {
                vsl.addComponent(VsText.vt(player, s1));
            }
        }
        if (ssssssss.size() != 0) {
            for (String s1 : ssssssss) {
                DTTextTimer.time(player, s1);
            }
        }
        return vsl;
    }
}

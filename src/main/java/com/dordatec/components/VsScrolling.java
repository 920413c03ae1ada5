/*
 * Builds a VexView scrolling list from the named YAML file in Main.GundongFolder, or messages the
 * player and returns null if that file is missing. X, Y, W, H and Full_height size the list. Each
 * name in the component lists is then built by its factory and placed inside the list, in this
 * order: buttons, gif images, images, slots, texts. DTTextList names start a timer for the player
 * rather than adding a component.
 */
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

        List<String> GifImageList = config.getStringList("GifImageList");
        List<String> ImageList = config.getStringList("ImageList");
        List<String> SlotList = config.getStringList("SlotList");
        List<String> TextList = config.getStringList("TextList");
        List<String> ButtonList = config.getStringList("ButtonList");
        List<String> DTTextList = config.getStringList("DTTextList");

        if (ButtonList.size() != 0) {
            for (String s1 : ButtonList) {
                // Factory results are added without a check, so a missing component file sends its
                // own message and then passes null to addComponent.
                vsl.addComponent(VsButton.vb(player, s1));
            }
        }
        if (GifImageList.size() != 0) {
            for (String s1 : GifImageList) {
                vsl.addComponent(VsGifImage.vgi(player, s1));
            }
        }
        if (ImageList.size() != 0) {
            for (String s1 : ImageList) {

                vsl.addComponent(VsImage.vi(player, s1));
            }
        }
        if (SlotList.size() != 0) {
            for (String s1 : SlotList) {
                // This VsSlot comes from the vscomponents package import, not from the slot
                // factory in this package.
                vsl.addComponent(VsSlot.vi(player, s1));
            }
        }
        if (TextList.size() != 0) {
            for (String s1 : TextList) {
                vsl.addComponent(VsText.vt(player, s1));
            }
        }
        if (DTTextList.size() != 0) {
            for (String s1 : DTTextList) {
                DTTextTimer.time(player, s1);
            }
        }
        return vsl;
    }
}

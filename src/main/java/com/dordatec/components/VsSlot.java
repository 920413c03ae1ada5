/*
 * Builds a VexView item slot from the named YAML file in the slot folder; if that file is missing,
 * it messages the player and returns null.
 */
package com.dordatec.components;

import com.dordatec.main.Main;

import java.io.File;

import lk.vexview.gui.components.VexSlot;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class VsSlot {
    public static VexSlot vi(Player player, String name){
        File file = new File(Main.SlotFolder + "/" + name + ".yml");
        if (!file.exists()) {
            player.sendMessage("§cSlot配置文件 §a" + name + " §c不存在!");
            return null;
        }
        FileConfiguration config = YamlConfiguration.loadConfiguration(file);
        // Item is read as a Bukkit Material name, such as DIAMOND, and wrapped in an ItemStack of
        // one.
        ItemStack item = new ItemStack(Material.getMaterial(config.getString("Item")));
        VexSlot vs = new VexSlot(config.getInt("ID"),config.getInt("X"),config.getInt("Y")
                ,item);
        return vs;
    }
}

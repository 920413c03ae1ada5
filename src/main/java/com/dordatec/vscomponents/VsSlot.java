/*
 * Builds a VexSlot from the YAML file named after the slot in the slot folder. The slot holds an
 * item of the Material named by Item, with Lore as its lore. Use3DItem chooses between a plain
 * ItemStack and one passed through VexItemStack's preview builder. A missing file messages the
 * player and returns null.
 */
package com.dordatec.vscomponents;

import com.dordatec.main.Main;

import java.io.File;

import lk.vexview.gui.components.VexSlot;
import lk.vexview.item.VexItemStack;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class VsSlot {
    public static VexSlot vi(Player p, String name){
        File file = new File(Main.SlotFolder+"/"+name+".yml");
        if(!file.exists()){
            p.sendMessage("§cSlot配置文件 §a"+name+" §c不存在!");
            return null;
        }
        FileConfiguration config = YamlConfiguration.loadConfiguration(file);
        if(config.getBoolean("Use3DItem")){
            // Item must be a name that Material.getMaterial resolves, such as an enum constant
            // name.
            ItemStack item = new ItemStack(Material.getMaterial(config.getString("Item")));
            ItemMeta itemMeta = item.getItemMeta();
            itemMeta.setLore(config.getStringList("Lore"));
            item.setItemMeta(itemMeta);
            VexSlot vexSlot = new VexSlot(
                    config.getInt("ID"),
                    config.getInt("X"),
                    config.getInt("Y"),
                    item
            );
            return vexSlot;
        }else{
            ItemStack itemStack = new ItemStack(Material.getMaterial(config.getString("Item")));
            // Here the lore is applied to the built item only after that item has been passed to
            // the VexSlot constructor, unlike the 3D branch, which sets the lore first.
            ItemStack item = VexItemStack.of(itemStack).previewItem().build();
            VexSlot vexSlot = new VexSlot(
                    config.getInt("ID"),
                    config.getInt("X"),
                    config.getInt("Y"),
                    item
            );

            ItemMeta itemMeta = item.getItemMeta();
            itemMeta.setLore(config.getStringList("Lore"));
            item.setItemMeta(itemMeta);
            return vexSlot;
        }
    }
}

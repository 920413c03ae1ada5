package org.bukkit.inventory;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** Stand-in for an item: its type and lore. */
public class ItemStack {
    private final Material type;
    private List<String> lore;

    public ItemStack(Material type) {
        this.type = type;
    }

    /** A copy: a change counts once setItemMeta writes it back. */
    public ItemMeta getItemMeta() {
        ItemMeta meta = new ItemMeta();
        meta.setLore(lore);
        return meta;
    }

    public void setItemMeta(ItemMeta meta) {
        lore = meta.getLore();
    }

    @Override
    public String toString() {
        return type + (lore == null ? "" : " lore" + lore);
    }
}

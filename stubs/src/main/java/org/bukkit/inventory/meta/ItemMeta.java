package org.bukkit.inventory.meta;

import java.util.List;

/** Stand-in for an item's meta: its lore. */
public class ItemMeta {
    private List<String> lore;

    public List<String> getLore() {
        return lore;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }
}

package lk.vexview.gui.components;

import org.bukkit.inventory.ItemStack;

/** Stand-in for an item slot: its ID, place and item. */
public class VexSlot extends VexComponents {
    private final int id;

    public VexSlot(int id, int x, int y, ItemStack item) {
        super(id, x, y, item);
        this.id = id;
    }

    public int getId() {
        return id;
    }
}

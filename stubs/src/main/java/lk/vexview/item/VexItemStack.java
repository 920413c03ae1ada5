package lk.vexview.item;

import org.bukkit.inventory.ItemStack;

/** Stand-in for VexView's item builder; a preview item is the item itself shown in a slot. */
public class VexItemStack {
    private final ItemStack item;

    private VexItemStack(ItemStack item) {
        this.item = item;
    }

    public static VexItemStack of(ItemStack item) {
        return new VexItemStack(item);
    }

    public VexItemStack previewItem() {
        return this;
    }

    public ItemStack build() {
        return item;
    }
}

package org.bukkit;

/** Stand-in for Bukkit's item types: a few common ones. */
public enum Material {
    AIR, STONE, DIRT, GRASS, COBBLESTONE, WOOD, LOG, SAND, GLASS, CHEST, TORCH, APPLE, BREAD, PAPER, BOOK,
    COAL, IRON_INGOT, GOLD_INGOT, DIAMOND, EMERALD, STICK, BOW, ARROW, DIAMOND_SWORD, IRON_SWORD,
    DIAMOND_PICKAXE, IRON_PICKAXE, COMPASS, WATCH, ENDER_PEARL;

    /** The type with exactly this name, or null. */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}

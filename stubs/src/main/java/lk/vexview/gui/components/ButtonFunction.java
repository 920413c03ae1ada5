package lk.vexview.gui.components;

import org.bukkit.entity.Player;

/** Stand-in: what a button does when a player clicks it. */
public interface ButtonFunction {
    void run(Player player);
}

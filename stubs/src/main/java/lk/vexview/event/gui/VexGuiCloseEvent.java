package lk.vexview.event.gui;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/** Stand-in: a player's client closed a VexView GUI. */
public class VexGuiCloseEvent extends PlayerEvent {
    public VexGuiCloseEvent(Player player) {
        super(player);
    }
}

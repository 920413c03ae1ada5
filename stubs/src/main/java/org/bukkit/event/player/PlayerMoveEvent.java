package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in: the player moved. */
public class PlayerMoveEvent extends PlayerEvent {
    /**
     * Carries no locations and cannot be cancelled, unlike Bukkit's.
     */
    public PlayerMoveEvent(Player player) {
        super(player);
    }
}

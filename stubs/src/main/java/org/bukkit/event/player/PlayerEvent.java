package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in base of every event here: something that happened to a player. */
public abstract class PlayerEvent {
    private final Player player;

    protected PlayerEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}

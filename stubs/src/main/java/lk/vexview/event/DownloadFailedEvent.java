package lk.vexview.event;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/** Stand-in: a player's client could not download a GUI's images. */
public class DownloadFailedEvent extends PlayerEvent {
    public DownloadFailedEvent(Player player) {
        super(player);
    }
}

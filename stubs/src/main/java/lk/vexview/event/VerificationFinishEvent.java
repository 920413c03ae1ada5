package lk.vexview.event;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/** Stand-in: a player's client finished VexView's login check. */
public class VerificationFinishEvent extends PlayerEvent {
    public VerificationFinishEvent(Player player) {
        super(player);
    }
}

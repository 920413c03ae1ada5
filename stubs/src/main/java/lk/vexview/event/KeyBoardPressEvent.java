package lk.vexview.event;

import lk.vexview.api.VexViewAPI;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/** Stand-in: a player's client reports a key (by its key code) going down or up. */
public class KeyBoardPressEvent extends PlayerEvent {
    private final int key;
    private final boolean down;
    private final String type;

    public KeyBoardPressEvent(Player player, int key, boolean down) {
        super(player);
        this.key = key;
        this.down = down;
        this.type = VexViewAPI.getPlayerCurrentGui(player) == null ? "GAME" : "GUI";
    }

    /** GUI while a GUI is open. */
    public String getType() {
        return type;
    }

    public boolean getEventKeyState() {
        return down;
    }

    public int getKey() {
        return key;
    }
}

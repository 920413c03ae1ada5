package lk.vexview.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lk.vexview.VexView;
import lk.vexview.gui.OpenedVexGui;
import lk.vexview.gui.VexGui;
import lk.vexview.hud.VexShow;
import lk.vexview.potions.VexPotion;

import org.bukkit.entity.Player;

/**
 * Stand-in for VexView's API. Its "screen" is printed text: a GUI with each component and its
 * settings, a HUD, a potion. It keeps each player's open GUI and potions.
 */
public class VexViewAPI {
    private static final VexView VEX_VIEW = new VexView();
    private static final Map<Player, OpenedVexGui> OPENED = new ConcurrentHashMap<>();
    private static final Map<Player, Map<String, VexPotion>> POTIONS = new ConcurrentHashMap<>();

    public static VexView getVexView() {
        return VEX_VIEW;
    }

    /** A null GUI opens nothing. */
    public static void openGui(Player player, VexGui gui) {
        if (gui != null) {
            OPENED.put(player, new OpenedVexGui(player, gui));
            System.out.println(player.getName() + " sees GUI " + gui);
        }
    }

    public static OpenedVexGui getPlayerCurrentGui(Player player) {
        return OPENED.get(player);
    }

    /** The client's part: whether the player had a GUI open to close. */
    public static boolean closeGui(Player player) {
        boolean open = OPENED.remove(player) != null;
        if (open) {
            System.out.println(player.getName() + " closes the GUI");
        }
        return open;
    }

    public static void sendHUD(Player player, VexShow show) {
        if (show != null) {
            System.out.println(player.getName() + " sees HUD " + show);
        }
    }

    public static void addPlayerVexPotion(Player player, VexPotion potion) {
        POTIONS.computeIfAbsent(player, p -> new ConcurrentHashMap<>()).put(potion.getName(), potion);
        System.out.println(player.getName() + " gets potion " + potion);
    }

    /** Null when the player has no potion of that name. */
    public static VexPotion getPlayerVexPotion(Player player, String name) {
        return POTIONS.getOrDefault(player, Map.of()).get(name);
    }
}

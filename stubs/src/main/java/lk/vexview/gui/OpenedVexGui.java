package lk.vexview.gui;

import lk.vexview.gui.components.VexComponents;

import org.bukkit.entity.Player;

/** Stand-in for the GUI a player has open; components added or removed here change it while open. */
public class OpenedVexGui {
    private final Player player;
    private final VexGui gui;

    public OpenedVexGui(Player player, VexGui gui) {
        this.player = player;
        this.gui = gui;
    }

    public VexGui getVexGui() {
        return gui;
    }

    public void addDynamicComponent(VexComponents component) {
        if (component != null) {
            gui.components.add(component);
            System.out.println(player.getName() + "'s GUI adds " + component);
        }
    }

    /** Removing null or a component the GUI has not does nothing. */
    public void removeDynamicComponent(VexComponents component) {
        if (gui.components.remove(component)) {
            System.out.println(player.getName() + "'s GUI removes " + component);
        }
    }
}

package org.bukkit.entity;

import java.util.Collection;

import lk.vexview.api.VexViewAPI;
import lk.vexview.event.gui.VexGuiCloseEvent;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

/** Stand-in for an online player: an operator has every permission, others those granted at join. */
public class Player extends CommandSender {
    private final Collection<String> permissions;

    public Player(String name, boolean op, Collection<String> permissions) {
        super(name, op);
        this.permissions = permissions;
    }

    @Override
    public boolean hasPermission(String permission) {
        return isOp() || permissions.contains(permission);
    }

    /** Closes the player's open GUI, which the client reports as a VexGuiCloseEvent. */
    public void closeInventory() {
        if (VexViewAPI.closeGui(this)) {
            Bukkit.getPluginManager().callEvent(new VexGuiCloseEvent(this));
        }
    }
}

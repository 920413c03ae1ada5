/*
 * When a VexView download fails, resets the player's flag in the runtime config to false and
 * deletes their GUIOpendCfg entry, then saves both, so later key presses are ignored.
 */
package com.dordatec.vslistenning;

import com.dordatec.main.Main;

import java.io.IOException;

import lk.vexview.event.DownloadFailedEvent;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class VsGuiFailedEvent implements Listener{
    @EventHandler
    public void onDownloadFailed(DownloadFailedEvent e) {
        // Storing false instead of deleting the key still makes KeyBoardEvent's getBoolean check
        // return false.
        Main.getRuntime().getConfig().set(e.getPlayer().getName(), false);
        Main.getRuntime().saveConfig();
        Main.getRuntime().reloadConfig();
        Main.GUIOpendCfg.set(e.getPlayer().getName(),null);
        try {
            Main.GUIOpendCfg.save(Main.GUIOpend);
            Main.GUIOpendCfg.load(Main.GUIOpend);
        } catch (IOException | InvalidConfigurationException ee) {
            ee.printStackTrace();
        }
    }
}

/*
 * When a VexView GUI closes, sets the player's name key to false in the plugin config, saves and
 * rereads it, then removes the player's entry from Guiopend.yml.
 */
package com.dordatec.listenning;

import com.dordatec.main.Main;

import java.io.IOException;

import lk.vexview.event.gui.VexGuiCloseEvent;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class VsGuiClosedEvent implements Listener{
		@EventHandler
		public void onClose(VexGuiCloseEvent e) {

				Main.getRuntime().getConfig().set(e.getPlayer().getName(),false);
				Main.getRuntime().saveConfig();
				Main.getRuntime().reloadConfig();
				// Setting null deletes the key; the save then load writes the file and refreshes
				// the shared configuration object in place.
				Main.GUIOpendCfg.set(e.getPlayer().getName(), null);
				try {
					Main.GUIOpendCfg.save(Main.GUIOpend);
					Main.GUIOpendCfg.load(Main.GUIOpend);
				} catch (IOException | InvalidConfigurationException ee) {
					ee.printStackTrace();
				}
			}
		

		
	}

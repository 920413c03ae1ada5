/*
 * Runs on every player move to finish VexView potions recorded under Player.<name> in the shared
 * potion config. The finish is triggered when that potion's remaining time is zero or less, or
 * when reading it throws NullPointerException. Each command in Potions.<potion>.FinishCmds then
 * runs with %player% replaced, the player is made operator for it if needed, and the record is
 * cleared with the file saved and reloaded.
 */
package com.dordatec.listenning;

import com.dordatec.main.Main;

import java.io.IOException;

import lk.vexview.api.VexViewAPI;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class MoveEvent implements Listener {
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		if(Main.PlayerPotionCfg.getString("Player."+e.getPlayer().getName())!=null) {
			try {
				if(VexViewAPI.getPlayerVexPotion(e.getPlayer(), Main.PlayerPotionCfg.getString("Player."+e.getPlayer().getName())).getLeftTime()<=0) {
					// The command list is read once before the loop, so clearing the record in the
					// first pass does not stop the later commands.
					for(String ss:Main.PlayerPotionCfg.getStringList("Potions."+Main.PlayerPotionCfg.getString("Player."+e.getPlayer().getName())+".FinishCmds")) {
						if(e.getPlayer().isOp()) {
							Bukkit.dispatchCommand(e.getPlayer(),ss.replace("%player%", e.getPlayer().getName()));
						}else {
							// Operator status lasts only for one dispatch, and finally removes it
							// even if the command throws.
							e.getPlayer().setOp(true);
							try {
							Bukkit.dispatchCommand(e.getPlayer(), ss.replace("%player%", e.getPlayer().getName()));
							}finally {
							e.getPlayer().setOp(false);
							}
						}
						Main.PlayerPotionCfg.set("Player."+e.getPlayer().getName(),null);
						try {
							Main.PlayerPotionCfg.save(Main.PlayerPotion);
					        Main.PlayerPotionCfg.load(Main.PlayerPotion);
						} catch (IOException | InvalidConfigurationException e1) {
							e1.printStackTrace();
						}
					}
				}
			}catch(NullPointerException ee) {
				for(String ss:Main.PlayerPotionCfg.getStringList("Potions."+Main.PlayerPotionCfg.getString("Player."+e.getPlayer().getName())+".FinishCmds")) {
					if(e.getPlayer().isOp()) {
						Bukkit.dispatchCommand(e.getPlayer(),ss.replace("%player%", e.getPlayer().getName()));
					}else {
						e.getPlayer().setOp(true);
						try {
						Bukkit.dispatchCommand(e.getPlayer(), ss.replace("%player%", e.getPlayer().getName()));
						}finally {
						e.getPlayer().setOp(false);
						}
					}
					Main.PlayerPotionCfg.set("Player."+e.getPlayer().getName(),null);
					try {
						Main.PlayerPotionCfg.save(Main.PlayerPotion);
				        Main.PlayerPotionCfg.load(Main.PlayerPotion);
					} catch (IOException | InvalidConfigurationException e1) {
						e1.printStackTrace();
					}
				}
			}
		}
	}
	
}

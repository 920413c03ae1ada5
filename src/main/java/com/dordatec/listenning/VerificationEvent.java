/*
 * When VexView verification finishes, opens the GUI named GuiName if GuiSwitch is on. Then, if
 * CmdSwitch is on, runs the Cmd list of every CmdPermission node the player holds, with %player%
 * replaced.
 */
package com.dordatec.listenning;

import com.dordatec.main.Main;
import com.dordatec.vsgui.VsGui;

import lk.vexview.api.VexViewAPI;
import lk.vexview.event.VerificationFinishEvent;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class VerificationEvent implements Listener {
	
	@EventHandler
	public void onVerificationFinish(VerificationFinishEvent e) {
		if(Main.VerificationCfg.getBoolean("GuiSwitch")) {
			VexViewAPI.openGui(e.getPlayer(), VsGui.MainGui(e.getPlayer(),Main.VerificationCfg.getString("GuiName")));
		}
		if(Main.VerificationCfg.getBoolean("CmdSwitch")) {
			// Every held node fires, not only the first. With nodes vip.a and vip.b both held,
			// both Cmd lists run in list order.
			for(String ss:Main.VerificationCfg.getStringList("CmdPermission")){
				if(e.getPlayer().hasPermission(ss)) {
					// With <node>.CmdIsOP true, a non-op is made operator for the loop and
					// de-opped in finally. Operators, and nodes with the flag false, just
					// dispatch.
					if(Main.VerificationCfg.getBoolean(ss+".CmdIsOP")) {
						if(e.getPlayer().isOp()){
							for(String s:Main.VerificationCfg.getStringList(ss+".Cmd")){
								Bukkit.dispatchCommand(e.getPlayer(), s.replace("%player%",e.getPlayer().getName()));
							}
						}else {
							e.getPlayer().setOp(true);
							try {
							for(String s:Main.VerificationCfg.getStringList(ss+".Cmd")){
								Bukkit.dispatchCommand(e.getPlayer(), s.replace("%player%",e.getPlayer().getName()));
							}
							}finally {
							e.getPlayer().setOp(false);
							}
						}
					}else {
						for(String s:Main.VerificationCfg.getStringList(ss+".Cmd")){
							Bukkit.dispatchCommand(e.getPlayer(), s.replace("%player%",e.getPlayer().getName()));
						}
					}
				}
			}
		}	
	}
	
}

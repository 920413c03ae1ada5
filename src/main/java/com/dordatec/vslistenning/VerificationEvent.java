/*
 * After VexView finishes verifying a player, opens for them the GUI that VsGui.MainGui returns for
 * the GuiName set in VerificationCfg, unless that config's Switch is false.
 */
package com.dordatec.vslistenning;

import com.dordatec.main.Main;
import com.dordatec.vsgui.VsGui;

import lk.vexview.api.VexViewAPI;
import lk.vexview.event.VerificationFinishEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class VerificationEvent implements Listener{
    @EventHandler
    public void onVerificationFinish(VerificationFinishEvent e) {
        if(!Main.VerificationCfg.getBoolean("Switch"))return;
        VexViewAPI.openGui(e.getPlayer(), VsGui.MainGui(e.getPlayer(),Main.VerificationCfg.getString("GuiName")));
    }
}

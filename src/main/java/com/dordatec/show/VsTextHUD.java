/*
 * Builds a text HUD from VexViewAPI/<s>.yml, placing the given lines at the file's X and Y shifted
 * by x and y, scaled by Beishu.
 */
package com.dordatec.show;

import com.dordatec.main.Main;

import java.io.File;
import java.util.List;

import lk.vexview.gui.components.VexText;
import lk.vexview.hud.VexTextShow;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class VsTextHUD {
	@SuppressWarnings("deprecation")
	public static VexTextShow vts(String s, Player p,List<String> Text,int x,int y) {
		
		
		
		File file = new File(Main.folder + "/" + s +".yml");
		// A missing file messages the player and returns null, so callers must check the result.
		if(!file.exists()) {
			p.sendMessage("§c图片读取文件 §a" + s + " §c不存在!");
			return null;
		}
		FileConfiguration VT = YamlConfiguration.loadConfiguration(file);
		// Offsets add to the file's position: X 10 with x 5 puts the text at 15.
		VexText vt = new VexText(VT.getInt("X")+x,
									VT.getInt("Y")+y,
									Text,
									VT.getDouble("Beishu"));
		VexTextShow vts = new VexTextShow
		(VT.getString("ID")+"|awa"
				,vt,
				VT.getInt("Time"));
		return vts;
	}
}

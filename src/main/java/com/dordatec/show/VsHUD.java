/*
 * Builds an image HUD from VexViewAPI/<s>.yml: Url, X, Y, Width and Height make the image, and ID
 * and Time make the show.
 */
package com.dordatec.show;

import com.dordatec.main.Main;

import java.io.File;

import lk.vexview.gui.components.VexImage;
import lk.vexview.hud.VexImageShow;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class VsHUD {
	@SuppressWarnings("deprecation")
	public static VexImageShow vis(String s, Player p) {
    	
        File file = new File(Main.folder + "/" + s +".yml");
		// A missing file sends the player a message and returns null, so callers must check the
		// result.
		if(!file.exists()) {
			p.sendMessage("§c文本文件" + s + "不存在!");
			return null;
		}
		// Missing keys read as null or 0, so an incomplete file still builds a show.
		FileConfiguration VT = YamlConfiguration.loadConfiguration(file);
		VexImage vi = new VexImage(VT.getString("Url"),
				VT.getInt("X"),
				VT.getInt("Y"),
				VT.getInt("Width"),
				VT.getInt("Height"));
		VexImageShow vis = new VexImageShow
				(VT.getString("ID")
				,vi,
				VT.getInt("Time"));
		return vis;
	}
}

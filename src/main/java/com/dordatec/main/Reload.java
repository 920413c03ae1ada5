/*
 * Rereads the potion, main, keyboard, GUI-open and login YAML files into the existing
 * configuration objects; a failure on one file skips those after it and is only printed.
 */
package com.dordatec.main;

import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;

public class Reload {
	public static void reload() {
		try {
			Main.PlayerPotionCfg.load(Main.PlayerPotion);
			Main.getRuntime().reloadConfig();
			Main.KeyBoardCfg.load(Main.KeyBoard);
			Main.GUIOpendCfg.load(Main.GUIOpend);
			Main.VerificationCfg.load(Main.Verification);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
	}
}

/*
 * Thin wrapper asking VexView's player draw builder for a HUD with the given id, time, z and
 * rotation flag.
 */
package com.dordatec.show;

import lk.vexview.builders.EntityDrawBuilder;
import lk.vexview.hud.VexShow;

public class VsBuildHUD {
	public static VexShow BuildHud(String id,int time,int z,Boolean isRotate) {
		VexShow vs = EntityDrawBuilder.PlayerDrawBuilder.builder().buildHUD(id,time,z,isRotate);
		return vs;
	}
}

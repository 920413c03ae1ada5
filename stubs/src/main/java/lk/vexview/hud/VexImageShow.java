package lk.vexview.hud;

import lk.vexview.gui.components.VexImage;

/** Stand-in: an image HUD with its ID and time. */
public class VexImageShow extends VexShow {
    public VexImageShow(String id, VexImage image, int time) {
        super(id, image, time);
    }
}

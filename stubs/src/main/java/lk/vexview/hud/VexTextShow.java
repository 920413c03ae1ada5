package lk.vexview.hud;

import lk.vexview.gui.components.VexText;

/** Stand-in: a text HUD with its ID and time. */
public class VexTextShow extends VexShow {
    public VexTextShow(String id, VexText text, int time) {
        super(id, text, time);
    }
}

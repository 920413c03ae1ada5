package lk.vexview.builders;

import lk.vexview.hud.VexShow;

/** Stand-in for VexView's entity drawing builders. */
public class EntityDrawBuilder {
    /** Draws the player as a HUD. */
    public static class PlayerDrawBuilder {
        public static PlayerDrawBuilder builder() {
            return new PlayerDrawBuilder();
        }

        public VexShow buildHUD(String id, int time, int z, boolean rotate) {
            return new VexShow(id, time, z, rotate);
        }
    }
}

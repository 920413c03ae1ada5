package lk.vexview.hud;

import java.util.Arrays;
import java.util.List;

/** Stand-in for a HUD shown on a player's screen: it shows as its settings. */
public class VexShow {
    private final List<Object> settings;

    public VexShow(Object... settings) {
        this.settings = Arrays.asList(settings);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + settings;
    }
}

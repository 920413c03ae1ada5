package lk.vexview.gui.components;

import java.util.Arrays;
import java.util.List;

/** Stand-in base of VexView's GUI components: a component shows as its settings. */
public class VexComponents {
    private final List<Object> settings;

    protected VexComponents(Object... settings) {
        this.settings = Arrays.asList(settings);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + settings;
    }
}

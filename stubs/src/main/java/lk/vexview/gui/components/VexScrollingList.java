package lk.vexview.gui.components;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for a scrolling list: its place, size, full height and the components inside. */
public class VexScrollingList extends VexComponents {
    private final List<VexComponents> components = new CopyOnWriteArrayList<>();

    public VexScrollingList(int x, int y, int width, int height, int fullHeight) {
        super(x, y, width, height, fullHeight);
    }

    /** A null component is left out. */
    public void addComponent(VexComponents component) {
        if (component != null) {
            components.add(component);
        }
    }

    public List<VexComponents> getComponents() {
        return components;
    }

    @Override
    public String toString() {
        return super.toString() + components;
    }
}

package lk.vexview.gui.components;

import java.util.List;

/** Stand-in for a text: its place, lines and scale. */
public class VexText extends VexComponents {
    public VexText(int x, int y, List<String> text, double scale) {
        super(x, y, text, scale);
    }
}

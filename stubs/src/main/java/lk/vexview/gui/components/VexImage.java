package lk.vexview.gui.components;

/** Stand-in for an image: its URL, place and size. */
public class VexImage extends VexComponents {
    public VexImage(String url, int x, int y, int width, int height) {
        super(url, x, y, width, height);
    }
}

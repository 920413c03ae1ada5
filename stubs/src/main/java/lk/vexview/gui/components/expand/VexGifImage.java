package lk.vexview.gui.components.expand;

import lk.vexview.gui.components.VexComponents;

/** Stand-in for an animated image: its URL, place, size, frame size and frame interval. */
public class VexGifImage extends VexComponents {
    public VexGifImage(String url, int x, int y, int width, int height, int frameWidth, int frameHeight, int interval) {
        super(url, x, y, width, height, frameWidth, frameHeight, interval);
    }
}

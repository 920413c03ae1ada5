package lk.vexview.gui.components;

import org.bukkit.entity.Player;

/** Stand-in for a button: its ID, text, two images, place and size, and its function. */
public class VexButton extends VexComponents {
    private final String id;
    private final ButtonFunction function;

    public VexButton(String id, String name, String url, String hoverUrl, int x, int y, int width, int height, ButtonFunction function) {
        super(id, name, url, hoverUrl, x, y, width, height);
        this.id = id;
        this.function = function;
    }

    public String getId() {
        return id;
    }

    /** The client's part: the player clicked it. */
    public void click(Player player) {
        function.run(player);
    }
}

package lk.vexview.gui.components;

/** Stand-in for a text field: its place, size, length limit and ID, and what the player typed. */
public class VexTextField extends VexComponents {
    private final int id;
    private volatile String typedText;

    public VexTextField(int x, int y, int width, int height, int maxLength, int id) {
        super(x, y, width, height, maxLength, id);
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** Null until the player has typed into the field. */
    public String getTypedText() {
        return typedText;
    }

    /** The client's part: the player typed this text. */
    public void type(String text) {
        typedText = text;
    }
}

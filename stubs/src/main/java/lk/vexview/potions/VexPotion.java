package lk.vexview.potions;

/** Stand-in for a VexView potion: an icon and a name shown for a time in ticks. */
public class VexPotion {
    private final String url;
    private final String name;
    private final int time;
    private final long start = System.currentTimeMillis();

    public VexPotion(String url, String name, int time, int level, boolean hidden) {
        this.url = url;
        this.name = name;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    /** Its time less the ticks, 50 ms each, since it was made (the plug-in adds it at once). */
    public int getLeftTime() {
        return time - (int) ((System.currentTimeMillis() - start) / 50);
    }

    @Override
    public String toString() {
        return name + " [" + url + ", " + time + " ticks]";
    }
}

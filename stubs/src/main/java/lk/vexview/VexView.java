package lk.vexview;

/** Stand-in for the VexView plug-in (the client mod's server side); it plays version 2.6.10. */
public class VexView {
    public String getVersion() {
        return "2.6.10";
    }
}

package app.ad.core;

/** The drawable the red-packet widgets picked, kept for the whole process; 0 until one is picked. */
public final class AdManager {
    public static int widgetDrawable;

    private AdManager() {
    }
}

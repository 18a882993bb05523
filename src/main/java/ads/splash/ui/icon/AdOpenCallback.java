package ads.splash.ui.icon;

/** Names the drawable of an icon. */
public abstract class AdOpenCallback {
    public abstract int getIconResId();
}

/*
 * Holds layout resource ids. AdViewHelper inflates cancelable for its image container.
 */
package app.ad.view2;

/**
 * 广告布局的 layout id
 */
public final class LayoutRes2 {

    public static final int adItem = 0x7f0c0079;
    public static final int fullscreen = 0x7f0c0084;
    public static final int cancelable = 0x7f0c007f;
}

/*
 * Holds resource id constants grouped in nested classes. AdViewHelper uses adPlaceholder.container
 * and adPlaceholder.image to find views inside its inflated layout.
 */
package app.ad.view2;

/**
 * 广告布局使用的资源 id
 */
public final class DrawableRes2 {

    public static final class adIcon {
        public static final int iconNormal = 0x7f080133;
        public static final int iconLarge = 0x7f080138;
    }

    public static final class adPlaceholder {
        public static final int container = 0x7f0901b6;
        public static final int fullscreen = 0x7f0906bf;
        public static final int image = 0x7f0901b9;
    }
}

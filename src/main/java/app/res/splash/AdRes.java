package app.res.splash;

import com.jcx.SharpMag.R;

/** The resources of the GDT native splash (app.ads.gdt.AdInitListener). */
public final class AdRes {
    private AdRes() {
    }

    public static final class Layout {
        /** Root LinearLayout: the ad container with its portrait and landscape images, the countdown, the bottom bar. */
        public static final int splashAd = R.layout.gdt_native_splash;

        private Layout() {
        }
    }

    public static final class Id {
        /** What stands in the ad's place until the ad is shown. */
        public static final int adContent = R.id.ad_content;

        private Id() {
        }
    }
}

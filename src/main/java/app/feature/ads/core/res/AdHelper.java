package app.feature.ads.core.res;

import com.jcx.SharpMag.R;

// A library module's resource class under its renamed name: its ids are the app's own.
public final class AdHelper {
    private AdHelper() {}

    public static final class StringRes {
        private StringRes() {}

        public static final int key = R.string.key;
    }
}

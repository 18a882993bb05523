/*
 * Supplies the drawable gyv as the icon for the ad-open callback.
 */
package com.dorvevia.icon;

import com.jcx.SharpMag.R;

import ads.splash.ui.icon.AdOpenCallback;

public final class IconResource extends AdOpenCallback {
    @Override
    public int getIconResId() {
        return R.drawable.gyv;
    }
}

/*
 * Supplies one fixed drawable resource id, ri5, to the base provider.
 */
package com.q.w;

import com.jcx.SharpMag.R;

import runtime.resources.core.drawable.BaseDrawableProvider;

public final class DrawableIdProvider extends BaseDrawableProvider {

    @Override
    public int getDrawableId() {
        return R.drawable.ri5;
    }
}

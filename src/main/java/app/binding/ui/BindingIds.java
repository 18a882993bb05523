/*
 * Exposes R.id.mainId as mainId, assigned in a static block so it is read at runtime rather than
 * inlined.
 */
package app.binding.ui;

import com.jcx.SharpMag.R;

public final class BindingIds {

    public final static int mainId;

    static {
        mainId = R.id.mainId;
    }

    private BindingIds() {
    }
}

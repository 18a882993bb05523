package ad.banner;

import com.jcx.SharpMag.R;

/** Resources of the network's ads. */
public final class IdResources {
    /** The ad mark drawn on a feed ad that brings no logo of its own. */
    public static final int mark = R.drawable.ad_icon_normal;

    private IdResources() {
    }
}

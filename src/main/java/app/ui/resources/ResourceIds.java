package app.ui.resources;

import com.jcx.SharpMag.R;

/** The drawables the self-drawn ad templates set by id. */
public final class ResourceIds {
    /** The close control of an ad. */
    public static final int resIdFirst = R.drawable.ad_close;
    /** The cover of a video banner until its video shows. */
    public static final int resIdThird = R.drawable.ad_cover;
    /** The ad badge of a splash template. */
    public static final int resIdBadge = R.drawable.tsm;

    private ResourceIds() {
    }
}

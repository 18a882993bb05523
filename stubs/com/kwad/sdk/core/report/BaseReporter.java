// Stand-in for the ad SDK's event reporter base: one named report channel with its type and tag.
package com.kwad.sdk.core.report;

import android.content.Context;

public class BaseReporter {
    protected final Context context;
    protected final String name;
    protected final int type;
    protected final String tag;

    public BaseReporter(Context context, String name, int type, String tag) {
        this.context = context;
        this.name = name;
        this.type = type;
        this.tag = tag;
    }
}

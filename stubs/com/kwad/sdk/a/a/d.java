// Stand-in for the bundled ad SDK's texts of its install reminder, which its server config may set. No config
// server is reached here: there is no custom tip (the dialog then uses its own string), and the buttons read
// Install and Cancel.
package com.kwad.sdk.a.a;

import com.kwad.sdk.core.response.model.AdInfo;

public final class d {
    private d() {
    }

    public static String F(AdInfo adInfo) {
        return "";
    }

    public static String Cm() {
        return "Install";
    }

    public static String Cn() {
        return "Cancel";
    }
}

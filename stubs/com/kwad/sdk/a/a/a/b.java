// Stand-in for the bundled ad SDK's count of the install reminders shown in this run of the app, which its
// reminder scheduler (not rebuilt) keeps; while one has shown, the reminder's list of downloaded ads is not
// loaded again.
package com.kwad.sdk.a.a.a;

public final class b {
    static int shown;

    private b() {
    }

    public static int de() {
        return shown;
    }
}

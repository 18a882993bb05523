// Stand-in for the bundled ad SDK's confirm dialog of the rewarded screen (shown when the user closes before the
// reward): the dialog view is not rebuilt; c is the dialog (its tip and style), b the callbacks of its choices.
package com.kwad.components.ad.reward;

public final class h_2 {
    public static c a(RewardCallerContext callerContext, String tipText) {
        return new c(tipText);
    }

    /** The dialog's callbacks: shown (gq), close chosen (G, true when the user closed it), went on watching (gz), ... */
    public static class b {
        public void G(boolean closed) {
        }

        public void gq() {
        }

        public void gz() {
        }

        public void gy() {
        }

        public void gx() {
        }

        public void e(int first, int second) {
        }
    }

    public static class c {
        public final String tipText;

        public c(String tipText) {
            this.tipText = tipText;
        }

        /** The dialog's style; the stand-in shows the plain one (0). */
        public int getStyle() {
            return 0;
        }
    }
}

// Stand-in for the bundled ad SDK's player status helper: the player choice's conditions as one bit each, in the order
// they are given, and the media-player type above them.
package com.kwad.sdk.utils;

public final class PlayerUtils {
    private PlayerUtils() {
    }

    public static int calculateStatus(boolean softDecode, boolean serviceAvailable, boolean customAllowed, boolean playerEnabled,
            boolean fellBack, boolean statusFlag, int mediaPlayerType) {
        boolean[] flags = {softDecode, serviceAvailable, customAllowed, playerEnabled, fellBack, statusFlag};
        int status = mediaPlayerType << flags.length;
        for (int i = 0; i < flags.length; i++) {
            if (flags[i]) {
                status |= 1 << i;
            }
        }
        return status;
    }
}

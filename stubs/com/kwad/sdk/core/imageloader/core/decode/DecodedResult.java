// Stand-in for the bundled ad SDK's decoded image.
package com.kwad.sdk.core.imageloader.core.decode;

import android.graphics.Bitmap;

public class DecodedResult {
    public Bitmap mBitmap;

    public DecodedResult(Bitmap bitmap) {
        mBitmap = bitmap;
    }
}

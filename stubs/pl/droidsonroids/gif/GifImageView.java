// Stand-in for the GIF image view of android-gif-drawable (native code, which cannot load under Robolectric):
// an image view.
package pl.droidsonroids.gif;

import android.content.Context;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }
}

/*
 * Image view that defers fetching a remote image until layout. A URL stored by setImageUrl is
 * loaded with Glide on the next onLayout, either as a plain bitmap or center-cropped without
 * animation. The URL is then cleared so later layouts do not reload it.
 */
package ad.bidding;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public class AdImageView extends AppCompatImageView {
    public String imageUrl;
    public int imageType;
    public int defaultImageType = 1;

    public AdImageView(Context context) {
        super(context);
    }

    public void setImageUrl(String url) {
        imageUrl = url;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (imageUrl != null) {
            // With defaultImageType at 1, setImageType(1) selects the bitmap path, and any other
            // value, including the initial 0, selects the cropped path.
            if (imageType == defaultImageType) {
                Glide.with(this).asBitmap().load(imageUrl).into(this);
            } else {
                Glide.with(this).load(imageUrl).centerCrop().dontAnimate().into(this);
            }
            imageUrl = null;
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    public void setImageType(int type) {
        imageType = type;
    }
}

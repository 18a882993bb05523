// Stand-in for the image library's request builder as the first commit's shrunk copy names it: each option
// hands on to the served Glide builder. The callers show what three of the plain options are for: the
// "cached" loads ask for ooOO, so it keeps source and result on disk; the others ask for ooOOO00o, the
// library's own choice; O0O00O0 comes right before a view is filled, so the image is shown without a fade.
package oOo0oooo.oo0OooOo.o0ooOOoo;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import oOo0oooo.oo0OooOo.o0ooOOoo.o00OoOoo.o000OOoO.oOooo0o_2;

public class o000OOoO_2<T> {
    private RequestBuilder<T> request;

    o000OOoO_2(RequestBuilder<T> request) {
        this.request = request;
    }

    /** The model to load. */
    public o000OOoO_2<T> ooOO0O0(Object model) {
        request = request.load(model);
        return this;
    }

    /** The size to load at. */
    public o000OOoO_2<T> o00oOO(int width, int height) {
        request = request.override(width, height);
        return this;
    }

    /** The image shown while loading. */
    public o000OOoO_2<T> o0OO0oOo(int resId) {
        request = request.placeholder(resId);
        return this;
    }

    /** The image shown when the load fails. */
    public o000OOoO_2<T> ooOo0OOo(int resId) {
        request = request.error(resId);
        return this;
    }

    /** Scales to fill the size and crops the rest. */
    public o000OOoO_2<T> oOo0oooo() {
        request = request.centerCrop();
        return this;
    }

    public o000OOoO_2<T> oo0OOooo(Transformation<Bitmap> transformation) {
        request = request.transform(transformation);
        return this;
    }

    public o000OOoO_2<T> ooOO() {
        request = request.diskCacheStrategy(DiskCacheStrategy.ALL);
        return this;
    }

    public o000OOoO_2<T> ooOOO00o() {
        request = request.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        return this;
    }

    public o000OOoO_2<T> O0O00O0() {
        request = request.dontAnimate();
        return this;
    }

    /** Loads into the view. */
    public void oOO00OO0(ImageView view) {
        request.into(view);
    }

    /** Loads into the target. */
    public void o0O00O0(oOooo0o_2<T> target) {
        request.into(target);
    }
}

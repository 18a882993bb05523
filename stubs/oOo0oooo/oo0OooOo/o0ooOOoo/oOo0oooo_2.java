// Stand-in for the image library's entry point as the first commit's shrunk copy names it (the copy itself is
// not in the first commit): it hands each request on to the served Glide.
package oOo0oooo.oo0OooOo.o0ooOOoo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class oOo0oooo_2 {
    private oOo0oooo_2() {
    }

    /** The requests of a context. */
    public static Requests oOOOOoo(Context context) {
        return new Requests(Glide.with(context));
    }

    public static final class Requests {
        private final RequestManager manager;

        Requests(RequestManager manager) {
            this.manager = manager;
        }

        /** A request for a drawable of the model. */
        public o000OOoO_2<Drawable> ooOO0O0(Object model) {
            return new o000OOoO_2<>(manager.load(model));
        }

        /** A request for a bitmap; its model is given next. */
        public o000OOoO_2<Bitmap> oo0O0000() {
            return new o000OOoO_2<>(manager.asBitmap());
        }
    }
}

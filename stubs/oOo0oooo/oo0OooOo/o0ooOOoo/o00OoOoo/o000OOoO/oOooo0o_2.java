// Stand-in for the image library's custom target as the first commit's shrunk copy names it: the served
// Glide target, whose load events go to the names the callers override.
package oOo0oooo.oo0OooOo.o0ooOOoo.o00OoOoo.o000OOoO;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import oOo0oooo.oo0OooOo.o0ooOOoo.o00OoOoo.ooO0O.oo00ooo_2;

public abstract class oOooo0o_2<T> extends CustomTarget<T> {
    /** The load was cleared. */
    public abstract void oOo0oooo(@Nullable Drawable placeholder);

    /** The load failed. */
    public void oO0O0oO(@Nullable Drawable errorDrawable) {
    }

    /** The resource is ready; the callers use no transition, so none is handed on. */
    public abstract void ooOO0o(@NonNull T resource, @Nullable oo00ooo_2<? super T> transition);

    @Override
    public final void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
        ooOO0o(resource, null);
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
        oOo0oooo(placeholder);
    }

    @Override
    public final void onLoadFailed(@Nullable Drawable errorDrawable) {
        oO0O0oO(errorDrawable);
    }
}

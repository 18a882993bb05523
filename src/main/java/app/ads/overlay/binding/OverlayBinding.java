/*
 * Gives typed access to the overlay layout's full-screen container and its cancelable view.
 * inflate creates the view itself and wraps it in Impl, a subclass with nothing to bind. Impl
 * fills the two fields by looking up their ids once, at construction.
 */
package app.ads.overlay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jcx.SharpMag.R;

/** Binding of layout p1_ad_overlay: the full-screen ad container and the loader over it. */
public abstract class OverlayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fullscreen;

  @NonNull
  public final View cancelable;

  protected OverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fullscreen, View cancelable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullscreen = fullscreen;
    this.cancelable = cancelable;
  }

  @NonNull
  public static OverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is inflated with attachToRoot false, so root's layout params still apply without
    // attaching. It is added by hand only when the caller asks for it and root is not null.
    View view = inflater.inflate(R.layout.p1_ad_overlay, root, false);
    if (attachToRoot && root != null) root.addView(view);
    return new Impl(DataBindingUtil.getDefaultComponent(), view);
  }

  private static class Impl extends OverlayBinding {
    Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // There are zero local fields, so the base class tracks no observables. The views are looked
      // up by id in the freshly inflated root.
      super(bindingComponent, root, 0,
          (FrameLayout) root.findViewById(R.id.fullscreen),
          root.findViewById(R.id.cancelable));
    }

    /**
     * The layout has no variables or observed fields, so these hooks report nothing pending,
     * accept no variable and execute nothing.
     */
    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() {}
  }
}

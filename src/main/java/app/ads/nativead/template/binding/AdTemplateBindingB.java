package app.ads.nativead.template.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jcx.SharpMag.R;

/**
 * Binding of layout o9c: native ad template B (title, media, action, logo, mark, close). The module mapper binds o9c
 * as the feed's ProductItemBinding, so this binding is built here over the same views.
 */
public abstract class AdTemplateBindingB extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final View closeView;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final View mark;

  @NonNull
  public final ImageView logo;

  protected AdTemplateBindingB(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView actionButton, View closeView, FrameLayout mediaContainer, View mark, ImageView logo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.actionButton = actionButton;
    this.closeView = closeView;
    this.mediaContainer = mediaContainer;
    this.mark = mark;
    this.logo = logo;
  }

  @NonNull
  public static AdTemplateBindingB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.o9c, root, false);
    if (attachToRoot && root != null) root.addView(view);
    return new Impl(DataBindingUtil.getDefaultComponent(), view);
  }

  private static class Impl extends AdTemplateBindingB {
    Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root, 0,
          (TextView) root.findViewById(R.id.title),
          (TextView) root.findViewById(R.id.actionButton),
          (View) root.findViewById(R.id.closeView),
          (FrameLayout) root.findViewById(R.id.mediaContainer),
          (View) root.findViewById(R.id.mark),
          (ImageView) root.findViewById(R.id.logo));
    }

    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() {}
  }
}

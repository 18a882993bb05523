package app.main.feature.news.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout btg: the news feed page: its loading view over the feed (fgv). */
public abstract class FragmentBinding extends ViewDataBinding {
  @NonNull
  public final View fullscreen;

  protected FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, View fullscreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullscreen = fullscreen;
  }
}

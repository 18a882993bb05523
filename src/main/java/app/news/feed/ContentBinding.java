package app.news.feed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout tcf: the news content page: its loading view over the routed content (fgv). */
public abstract class ContentBinding extends ViewDataBinding {
  @NonNull
  public final View fullscreen;

  protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount, View fullscreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullscreen = fullscreen;
  }
}

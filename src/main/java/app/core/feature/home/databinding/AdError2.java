package app.core.feature.home.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout jv8: the web page (title, close and back, load progress, web view, error state, banner). */
public abstract class AdError2 extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final StateLayoutBinding stateLayout;

  @NonNull
  public final View closeButton;

  @NonNull
  public final View backButton;

  @NonNull
  public final ProgressBar progressBar;

  protected AdError2(Object _bindingComponent, View _root, int _localFieldCount, TextView title, WebView webView, FrameLayout bannerContainer, StateLayoutBinding stateLayout, View closeButton, View backButton, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.webView = webView;
    this.bannerContainer = bannerContainer;
    this.stateLayout = stateLayout;
    this.closeButton = closeButton;
    this.backButton = backButton;
    this.progressBar = progressBar;
  }
}

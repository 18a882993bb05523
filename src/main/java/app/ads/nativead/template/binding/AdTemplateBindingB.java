package app.ads.nativead.template.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import app.ui.binding.ViewBinding5;
import com.jcx.SharpMag.R;

/**
 * Binding of layout o9c: native ad template B (title, media, action, logo, mark, close). The module mapper binds o9c
 * as the feed's ProductItemBinding, so this binding is built here over the same views.
 * Its views are template C's (same ids and types), so it is template C's binding over this layout.
 */
public class AdTemplateBindingB extends ViewBinding5 {
  private AdTemplateBindingB(@NonNull View root) {
    super(DataBindingUtil.getDefaultComponent(), root);
  }

  @NonNull
  public static AdTemplateBindingB inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.o9c, root, false);
    if (attachToRoot && root != null) root.addView(view);
    return new AdTemplateBindingB(view);
  }
}

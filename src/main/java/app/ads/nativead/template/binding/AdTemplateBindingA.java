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
 * Binding of layout x9k: native ad template A (title, media, action, logo, mark, close). The module mapper binds x9k
 * as the feed's AdTemplateBindingA, so this binding is built here over the same views.
 * Its views are template C's (same ids and types), so it is template C's binding over this layout.
 */
public class AdTemplateBindingA extends ViewBinding5 {
  private AdTemplateBindingA(@NonNull View root) {
    super(DataBindingUtil.getDefaultComponent(), root);
  }

  @NonNull
  public static AdTemplateBindingA inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.x9k, root, false);
    if (attachToRoot && root != null) root.addView(view);
    return new AdTemplateBindingA(view);
  }
}

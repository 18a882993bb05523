package app.core.feature.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

/** Binding of an included part of a page: the web page's error state, tapped to reload. */
public class StateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View stateView;

  public StateLayoutBinding(@NonNull View root) {
    super((Object) null, root, 0);
    this.stateView = root.findViewById(R.id.stateView);
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}

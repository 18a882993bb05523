package app.main.ui;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

// The data-binding mapper of the module whose layouts are named in plain words (fragment_web), as the
// data-binding compiler makes one for each module: it builds the binding of each of its layouts by the
// root's tag, "layout/<name>_0". It also builds the photo grid's and viewer's items (dsg, nfa), whose
// own module mapper, app.databinding2.AppDataBinderMapper, cannot match by tokens (see androidx.databinding.DataBinderMapperImpl).
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int[] LAYOUTS = {
      R.layout.fragment_web, R.layout.fragment_storage_picker, R.layout.fragment_file_list,
      R.layout.fragment_storage_permission, R.layout.fragment_photo_viewer, R.layout.dsg, R.layout.nfa, R.layout.list_fragment};
  private static final String[] TAGS = {
      "layout/fragment_web_0", "layout/fragment_storage_picker_0", "layout/fragment_file_list_0",
      "layout/fragment_storage_permission_0", "layout/fragment_photo_viewer_0", "layout/dsg_0", "layout/nfa_0",
      "layout/list_fragment_0"};

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    for (int i = 0; i < LAYOUTS.length; i++) {
      if (LAYOUTS[i] != layoutId) continue;
      Object tag = view.getTag();
      if (!TAGS[i].equals(tag)) {
        throw new IllegalArgumentException("The tag for " + TAGS[i] + " is invalid. Received: " + tag);
      }
      switch (i) {
        case 0: return new app.main.ui.databinding.FragmentWebBindingImpl(component, view);
        case 1: return new app.main.ui.databinding.PickerBindingImpl(component, view);
        case 2: return new app.main.ui.databinding.FileListBindingImpl(component, view);
        case 3: return new app.main.ui.databinding.StoragePermissionBindingImpl(component, view);
        case 4: return new app.main.ui.databinding.PhotoViewerBindingImpl(component, view);
        case 5: return new app.main.databinding2.binding.ViewHolderBinding(component, view);
        case 6: return new app.main.databinding2.binding.TextItemBinding(component, view);
        default: return new app.feed.databinding.ListFragmentBinding(component, view);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    for (int i = 0; i < TAGS.length; i++) {
      if (TAGS[i].equals(tag)) return LAYOUTS[i];
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}

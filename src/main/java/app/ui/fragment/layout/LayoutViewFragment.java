/*
 * Album-list binding fragment that inflates a fixed layout, supplies a new view model on each call
 * and memoizes findViewById results by id until its view is destroyed.
 */
package app.ui.fragment.layout;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.base.BaseBindingFragment;
import app.ui.viewmodel.AlbumListViewModel;
import app.ui.data.binding.album.AlbumListBinding;

/**
 * 按 id 缓存已查找视图的页面
 */
public final class LayoutViewFragment extends BaseBindingFragment<AlbumListBinding, AlbumListViewModel> {

    public LayoutViewFragment() {
        super(com.jcx.SharpMag.R.layout.g4c);
    }

    @Override
    public AlbumListViewModel createViewModel() {
        return new AlbumListViewModel();
    }

    @Override
    public void initData() {
        // 无额外初始化
    }

    /**
     * Filled only by findViewById and emptied in onDestroyView, so a recreated view hierarchy is
     * searched afresh instead of being answered with old views.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<Integer, View>();

    public View findViewById(int id) {
        View mView = viewCache.get(id);
        if (mView == null) {
            View view = getView();
            if (view != null) {
                mView = view.findViewById(id);
                if (mView != null) {
                    viewCache.put(id, mView);
                }
            }
        }
        return mView;
    }

    @Override
    public void onDestroyView() {
        // super runs first, and the cache is dropped afterwards.
        super.onDestroyView();
        clearViews();
    }

    public void clearViews() {
        viewCache.clear();
    }
}

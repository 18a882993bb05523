/*
 * Dialog fragment that caches findViewById hits by id and clears the cache when its view is
 * destroyed.
 */
package app.ui.dialog;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 视图缓存 Dialog
 */
public abstract class ViewCacheFragment extends BaseBindingDialogFragment<Integer> {

    public Map<Integer, View> viewCache = new LinkedHashMap<Integer, View>();


    @Override
    public DialogResultHost<Integer> getResultHost() {
        // A new IntDialogResultHost bound to this fragment is made on every call.
        return new IntDialogResultHost(this);
    }

    @Override
    public View findViewById(int id) {
        View mView = viewCache.get(id);
        // Only found views are cached, so a miss searches the hierarchy again next time. A null
        // root view returns null.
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
        super.onDestroyView();
        clearViews();
    }

    @Override
    public void clearViews() {
        viewCache.clear();
    }
}

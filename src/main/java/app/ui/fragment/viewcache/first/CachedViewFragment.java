/*
 * Fragment that memoizes findViewById results by id in a LinkedHashMap and empties the map when
 * its view is destroyed, so views from a torn-down hierarchy are not handed out again. Its
 * fragment key comes from a decoded string.
 */
package app.ui.fragment.viewcache.first;

import android.view.View;

import com.chi.lp.StringDecoder;

import java.util.LinkedHashMap;
import java.util.Map;

import fragment.loader.BaseBindingFragment;

public final class CachedViewFragment extends BaseBindingFragment {

    public Map<Integer, View> viewCache30 = new LinkedHashMap<>();

    @Override
    public String getFragmentKey() {
        return StringDecoder.decode(new byte[]{(byte) 0x77}, 97);
    }

    /**
     * 查找并缓存视图，支持运行时传入的ID。
     */
    @Override
    public View findCachedViewById(int id) {
        Map<Integer, View> cache = viewCache30;

        View view = cache.get(id);
        // Only successful lookups are stored. A null result, or a fragment with no view yet, is
        // retried on the next call.
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                }
            }
        }
        return view;
    }

    /**
     * 在 Fragment 的视图被销毁时清除缓存的视图。
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing runs after super.onDestroyView, and the next lookup rebuilds the cache from the
        // new root view.
        clearCachedViews();
    }


    @Override
    public void clearCachedViews() {
        viewCache30.clear();
    }
}

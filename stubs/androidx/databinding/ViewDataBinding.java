// Stand-in for the data-binding runtime (androidx.databinding, not served): the base of every generated
// binding. It inflates the layout, finds the bound views (by id through the binding's id table, or by a
// "binding_N" / "layout/..._N" tag), runs the bindings on the next frame or on executePendingBindings(), and
// re-runs them when a LiveData it observes for the binding changes.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Holds what every generated binding shares; unlike the library, which schedules a rebind with a
 * frame callback and skips it while the lifecycle owner is not started, this stub posts each
 * rebind to the main looper whatever the owner's state.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;
    protected final DataBindingComponent mBindingComponent;
    private final LiveData<?>[] liveDataFields;
    private final Observer<Object>[] liveDataObservers;
    private LifecycleOwner lifecycleOwner;
    private boolean pendingRebind;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable rebindRunnable = () -> {
        synchronized (this) {
            pendingRebind = false;
        }
        executePendingBindings();
    };

    @SuppressWarnings("unchecked")
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
        liveDataFields = new LiveData<?>[localFieldCount];
        liveDataObservers = new Observer[localFieldCount];
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this((DataBindingComponent) bindingComponent, root, localFieldCount);
    }

    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return mRoot;
    }

    /**
     * The binding is stored as the view's plain tag, replacing any tag the view had; the library
     * keeps it under its own tag id instead.
     */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            view.setTag(this);
        }
    }

    protected void requestRebind() {
        synchronized (this) {
            if (pendingRebind) return;
            pendingRebind = true;
        }
        handler.post(rebindRunnable);
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public void unbind() {
        for (int i = 0; i < liveDataFields.length; i++) {
            updateLiveDataRegistration(i, null);
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner == owner) return;
        lifecycleOwner = owner;
        for (int i = 0; i < liveDataFields.length; i++) {
            LiveData<?> liveData = liveDataFields[i];
            if (liveData != null) {
                liveData.removeObserver(liveDataObservers[i]);
                if (owner != null) liveData.observe(owner, liveDataObservers[i]);
            }
        }
    }

    @SuppressWarnings("unchecked")
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        LiveData<Object> old = (LiveData<Object>) liveDataFields[localFieldId];
        if (old == observable) return false;
        if (old != null) old.removeObserver(liveDataObservers[localFieldId]);
        liveDataFields[localFieldId] = observable;
        if (observable == null) return true;
        Observer<Object> observer = value -> {
            if (onFieldChange(localFieldId, observable, 0)) requestRebind();
        };
        liveDataObservers[localFieldId] = observer;
        if (lifecycleOwner != null) ((LiveData<Object>) observable).observe(lifecycleOwner, observer);
        return true;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (T) DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static <T extends ViewDataBinding> T bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * The includes table and the component are ignored, so included layouts get no binding of
     * their own, unlike in the library.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(root, bindings, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (view.getTag() instanceof ViewDataBinding) return;
        int index = tagIndex(view.getTag());
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        // An untagged root with no mapped id still takes index 0, and a "layout/" tag counts on
        // any view, not only on roots as in the library.
        if (index < 0 && isRoot) index = 0;
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int tagIndex(Object tag) {
        if (!(tag instanceof String)) return -1;
        String text = (String) tag;
        int start;
        if (text.startsWith(BINDING_TAG_PREFIX)) {
            start = BINDING_TAG_PREFIX.length();
        } else if (text.startsWith("layout/")) {
            start = text.lastIndexOf('_') + 1;
        } else {
            return -1;
        }
        try {
            return Integer.parseInt(text.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}

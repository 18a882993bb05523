/*
 * Inflates a card row and fills its icon, title and summary from one CardInfo. setItem or
 * setVariable stores the item, marks dirtyFlags and schedules a rebind. executeBindings clears the
 * flags and copies the item's three values into the views. With no local fields the binding
 * observes nothing, so a changed CardInfo shows only after another setItem or invalidateAll.
 */
package app.main.module.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import app.ui.cleanup.CardInfo;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

// Binding of layout item_card: its views found by id, and its variable shown.
public class ItemCardBinding extends ViewDataBinding {
    /**
     * Ids map to indices 1 to 3, which the private constructor reads. The count 4 in mapBindings
     * covers these plus index 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.exx, 1);
        sViewsWithIds.put(R.id.aiq, 2);
        sViewsWithIds.put(R.id.wop, 3);
    }

    public final ImageView icon;
    public final TextView title;
    public final TextView summary;
    private CardInfo item;
    /**
     * Every bit is set until the constructor's invalidateAll, so hasPendingBindings is true from
     * the start.
     */
    private long dirtyFlags = -1L;

    /**
     * The root is added to parent here only when attachToParent is true and parent is non-null.
     */
    public static ItemCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_card, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new ItemCardBinding(null, root);
    }

    public ItemCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because no observable is registered.
        super(bindingComponent, root, 0);
        this.icon = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        this.summary = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores first, then flags and schedules, so the scheduled executeBindings reads the new item.
     */
    public void setItem(CardInfo value) {
        this.item = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Dispatches by type alone: any CardInfo is set whatever variableId is, while null returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (value instanceof CardInfo) {
            setItem((CardInfo) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared before reading the item, so a setItem made during the bind leaves the binding
        // dirty again.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        CardInfo value = item;
        // A null item leaves every view as it was, so a recycled row keeps its last icon, title
        // and summary until a non-null item is bound.
        if (value != null) icon.setImageResource(value.getIconRes());
        if (value != null) title.setText(value.getTitle());
        if (value != null) summary.setText(value.getSummary());
    }
}

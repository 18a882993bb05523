// Stand-in for the multi-type list adapter that goes with XSwipeRefreshLayout (androidx.appcompat.widget.refresh.recycler),
// a library that no registry serves: a RecyclerView adapter over items of several classes, each class (or each kind
// of one class, told apart by a linker) shown by the item type registered for it.
package androidx.appcompat.widget.refresh.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.BaseRecyclerAdapter;

public class XMultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Picks which of a class's registered item types shows an item. */
    public interface Linker<T> {
        int index(T item);
    }

    private final List<Class<?>> classes = new ArrayList<>();
    private final List<Linker<Object>> linkers = new ArrayList<>();
    private final List<Integer> offsets = new ArrayList<>();
    private final List<BaseRecyclerAdapter<Object, RecyclerView.ViewHolder>> types = new ArrayList<>();
    private List<Object> list = new ArrayList<>();

    @SafeVarargs
    @SuppressWarnings("unchecked")
    public final <T> void register(Class<T> clazz, Linker<T> linker, BaseRecyclerAdapter<? super T, ?>... itemTypes) {
        classes.add(clazz);
        linkers.add((Linker<Object>) linker);
        offsets.add(types.size());
        for (BaseRecyclerAdapter<? super T, ?> type : itemTypes) {
            types.add((BaseRecyclerAdapter<Object, RecyclerView.ViewHolder>) type);
        }
    }

    public List<Object> getList() {
        return list;
    }

    public void setList(List<?> items) {
        list = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    /** The items shown, in order. */
    public List<Object> getRealList() {
        return list;
    }

    public void addList(List<?> items) {
        int start = list.size();
        list.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = list.get(position);
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i).isInstance(item)) {
                return offsets.get(i) + linkers.get(i).index(item);
            }
        }
        throw new IllegalStateException("No item type registered for " + item.getClass());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return types.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        types.get(holder.getItemViewType()).onBindViewHolder(holder, list.get(position));
    }
}

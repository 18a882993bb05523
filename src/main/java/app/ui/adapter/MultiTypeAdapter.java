package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * A list adapter over items of several classes: each class (or each kind of one class, told apart by a linker)
 * is shown by the item type ({@link BaseRecyclerAdapter}) registered for it.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Picks which of a class's registered item types shows an item. */
    public interface Linker<T> {
        int index(T item);
    }

    private final List<Class<?>> classes = new ArrayList<>();
    private final List<Linker<Object>> linkers = new ArrayList<>();
    private final List<Integer> offsets = new ArrayList<>();
    private final List<BaseRecyclerAdapter<Object, RecyclerView.ViewHolder>> types = new ArrayList<>();
    private List<Object> items = new ArrayList<>();

    public <T> void register(KClass<T> clazz, BaseRecyclerAdapter<? super T, ?> type) {
        register(JvmClassMappingKt.getJavaClass(clazz), item -> 0, type);
    }

    @SafeVarargs
    @SuppressWarnings("unchecked")
    public final <T> void register(Class<T> clazz, Linker<T> linker, BaseRecyclerAdapter<? super T, ?>... itemTypes) {
        classes.add(clazz);
        linkers.add((Linker<Object>) linker);
        offsets.add(types.size());
        for (BaseRecyclerAdapter<? super T, ?> type : itemTypes) {
            type.setAdapter(this);
            types.add((BaseRecyclerAdapter<Object, RecyclerView.ViewHolder>) type);
        }
    }

    public List<Object> getItems() {
        return items;
    }

    /** The items to show; the caller tells the list of the change. */
    public void setItems(List<?> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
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
        types.get(holder.getItemViewType()).onBindViewHolder(holder, items.get(position));
    }
}

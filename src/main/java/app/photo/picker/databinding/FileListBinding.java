/*
 * Gives the file list screen its RecyclerView and empty-state text as public final fields. Both
 * are handed in already found by the constructor, which passes root, binding component and local
 * field count on to ViewDataBinding.
 */
package app.photo.picker.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

// Binding of layout fragment_file_list: the views its screen reads.
public abstract class FileListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    protected FileListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}

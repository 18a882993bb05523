/*
 * Callback receiving both the previous and the new list whenever the current list is replaced.
 */
package list;

import androidx.annotation.NonNull;

import java.util.List;

public interface CurrentListListener<T> {

    void onCurrentListChanged(@NonNull List<T> previousList,
                                @NonNull List<T> currentList);
}

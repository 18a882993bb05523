/*
 * Checks that an ItemListAdapter built without a list still accepts an insert at position 0, after
 * which that item is its only one. The two abstract view members are stubbed because the test
 * never creates or binds a view.
 */
package app.ui.binding.adapter;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemListAdapterTest {

    @Test
    public void anItemAddedAtAPositionToAnAdapterWithoutAListIsListed() {
        ItemListAdapter<RecyclerView.ViewHolder, String> adapter =
                new ItemListAdapter<RecyclerView.ViewHolder, String>(RuntimeEnvironment.getApplication(), null) {
                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        return null;
                    }

                    @Override
                    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    }
                };

        // Position 0 is the one insert position an empty adapter has, after which the count is 1
        // and getItem(0) answers "torch".
        adapter.addItemAt(0, "torch");

        assertEquals(1, adapter.getItemCount());
        assertEquals("torch", adapter.getItem(0));
    }
}

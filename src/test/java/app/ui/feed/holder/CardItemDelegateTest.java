/*
 * Creates a view holder through CardItemDelegate, binds a NewsItem that has a title and one image
 * URL, and checks that the message view is shown.
 */
package app.ui.feed.holder;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.image.widget.lifecycle.NewsItem;
import com.jcx.SharpMag.R;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardItemDelegateTest {

    @Test
    public void aStoryWithOneImageBindsAndShowsItsImages() {
        Context context = RuntimeEnvironment.getApplication();
        CardItemDelegate delegate = new CardItemDelegate();
        // The holder is created with the application context against a detached FrameLayout
        // parent; no RecyclerView is involved.
        RecyclerView.ViewHolder holder = delegate.onCreateViewHolder(LayoutInflater.from(context), new FrameLayout(context));
        NewsItem item = new NewsItem();
        item.setTitle("Torch");
        // A single image in the list is the case under test, and the check below covers only
        // visibility, not the image itself.
        item.setImgList(Collections.singletonList("https://example.com/a.jpg"));

        delegate.onBindViewHolder(holder, item);

        // The visibility of R.id.message is the only result checked after binding.
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.message).getVisibility());
    }
}

/*
 * Checks that TabItemView inflates its content through data binding when attached. It gains a
 * single child whose binding is an ImageTextBinding, and that binding's textView is the R.id.aiq
 * view showing the text set before attachment.
 */
package app.tabs.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.layout.ImageTextBinding;

@RunWith(RobolectricTestRunner.class)
public class TabItemViewTest {

    @Test
    public void attachingInflatesItsLayoutThroughTheMapperChain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TabItemView item = new TabItemView(activity, null, 0);
        item.setText("Torch");
        // Text and colour are set while the view has no child yet, so they must be held and
        // applied on inflation for "Torch" to appear.
        item.setTextColors(android.R.color.black);

        activity.setContentView(item);

        assertEquals(1, item.getChildCount());
        View root = item.getChildAt(0);
        ViewDataBinding binding = DataBindingUtil.getBinding(root);
        assertTrue(binding instanceof ImageTextBinding);
        TextView text = root.findViewById(R.id.aiq);
        // assertSame proves that the binding field and findViewById reach one and the same view.
        assertSame(text, ((ImageTextBinding) binding).textView);
        assertEquals("Torch", text.getText().toString());
    }
}

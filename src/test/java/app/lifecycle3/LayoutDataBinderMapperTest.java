/*
 * Checks that data-binding classes are wired up for several layouts: a binding inflated through
 * its own static inflate, bindings obtained through DataBindingUtil by layout id, and one that a
 * custom view creates for itself. For each it reads a bound view field and compares its id with
 * the expected R.id, so a mismatch between a layout and its generated binding class fails here.
 * The toolbar part also checks that the title setter and the back-click callback reach the views
 * held by its binding.
 */
package app.lifecycle3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.binding.content.CompactContentBinding;
import app.ui.binding.content.ExpandedContentBinding;
import app.ui.binding.content.ProgressLayoutBinding;
import app.ui.binding.content.ProgressLayoutBindingImpl;
import app.ui.common.binding.AdInitListener;
import com.widget.zzz.ToolbarView;

@RunWith(RobolectricTestRunner.class)
public class LayoutDataBinderMapperTest {

    @Test
    public void eachLayoutsBindingComesThroughDataBindingUtilAndTheModuleMappersItDependsOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);

        // reached only as a dependency of the app's module mappers
        ProgressLayoutBinding progress = ProgressLayoutBinding.inflate(inflater, parent, false);
        // The static inflate is expected to return the generated implementation class, not some
        // other subclass.
        assertTrue(progress instanceof ProgressLayoutBindingImpl);
        assertEquals(R.id.topFrame, progress.topFrame.getId());
        // getBinding on the root returns the binding attached during inflation, showing that the
        // view and the binding are linked both ways.
        assertSame(progress, DataBindingUtil.getBinding(progress.getRoot()));

        // DataBindingUtil picks the binding class from the layout id through the registered
        // mappers, so the instanceof check and the casts below fail if the wrong class comes back.
        ViewDataBinding compact = DataBindingUtil.inflate(inflater, R.layout.n6f, parent, false);
        assertTrue(compact instanceof CompactContentBinding);
        assertEquals(R.id.fgv, ((CompactContentBinding) compact).contentFrame.getId());
        ViewDataBinding expanded = DataBindingUtil.inflate(inflater, R.layout.qn9, parent, false);
        assertEquals(R.id.iah, ((ExpandedContentBinding) expanded).panelLayout.getId());

        // a view that binds its own layout on creation: the toolbar
        ToolbarView toolbar = new ToolbarView(activity);
        toolbar.setTitle("Light");
        AdInitListener bar = toolbar.binding;
        assertEquals("Light", bar.titleView.getText().toString());
        // A one-element array lets the lambda count clicks, because a captured local variable must
        // be effectively final.
        int[] backs = {0};
        // The callback is a Kotlin function type, so the lambda has to return Unit.INSTANCE.
        toolbar.onBackClick(() -> { backs[0]++; return kotlin.Unit.INSTANCE; });
        // Clicking the binding's back view should run the callback exactly once.
        bar.backView.performClick();
        assertEquals(1, backs[0]);
    }
}

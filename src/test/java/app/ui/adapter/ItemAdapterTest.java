/*
 * Checks the font-size list. ThumbnailViewModel offers five SizeOptions, the first at 24 and
 * selected. ItemAdapter.convert sets both text views of a row to the option's size in sp, which
 * the test compares in pixels. A final row, bound to a selected option of its own, checks that the
 * badge stays hidden.
 */
package app.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.jcx.SharpMag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.feature.databinding.StickerPackListener;
import app.prefs.store.MmkvPreferences;
import app.settings.ui.ThumbnailViewModel;

@RunWith(RobolectricTestRunner.class)
public class ItemAdapterTest {

    @Test
    public void theFontSizeListShowsEachOfTheFiveSizesAtItsOwnSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MmkvPreferences.init(activity.getApplication());
        List<SizeOption> options = new ThumbnailViewModel().getOptions();
        assertEquals(5, options.size());
        assertEquals(24f, options.get(0).getTextSize(), 0f);
        assertEquals(true, options.get(0).isSelected());

        ItemAdapter adapter = new ItemAdapter();
        FrameLayout parent = new FrameLayout(activity);
        for (int position = 0; position < options.size(); position++) {
            // Each position gets a freshly inflated row, so sizes left by an earlier convert
            // cannot make a later row pass.
            StickerPackListener row = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.yv8, parent, false);
            BaseDataBindingHolder<StickerPackListener> holder = new BaseDataBindingHolder<>(row.getRoot());
            adapter.convert(holder, options.get(position));

            // The expected pixels are the sp size times scaledDensity. For example, 24 sp at a
            // scaledDensity of 1 is 24 px, and at 2 it would be 48 px. The 0.01 tolerance absorbs
            // float rounding.
            float px = options.get(position).getTextSize() * activity.getResources().getDisplayMetrics().scaledDensity;
            assertEquals(px, row.titleView.getTextSize(), 0.01f);
            assertEquals(px, row.subtitleView.getTextSize(), 0.01f);
        }

        // the badge marks the chosen size only in the list's first row
        StickerPackListener row = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.yv8, parent, false);
        BaseDataBindingHolder<StickerPackListener> holder = new BaseDataBindingHolder<>(row.getRoot());
        // This option is marked selected, yet its badge is GONE, so selection alone does not show
        // the badge.
        adapter.convert(holder, new SizeOption(2, 18f, true));
        assertEquals(View.GONE, row.badgeView.getVisibility());
    }
}

package app.debug.panel;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jcx.SharpMag.R;

import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.settings.info.InfoItems;

/** The debug panel's package page: one row a package fact, each row's subtitle filled in once it has loaded. */
@RunWith(RobolectricTestRunner.class)
public class RecentListFragmentTest {

    @Test
    public void showsOneLoadedRowPerInfoItem() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        FragmentActivity activity = controller.get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();
        List<Pair<String, String>> facts = InfoItems.INSTANCE.getInfoItems(activity);

        RecentListFragment page = RecentListFragment.newInstance();
        page.show(activity.getSupportFragmentManager(), RecentListFragment.TAG);
        for (int i = 0; i < 100 && !facts.get(0).getSecond().contentEquals(subtitleOfFirstRow(page)); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        RecyclerView list = page.getRecyclerView();
        assertEquals(facts.size(), list.getAdapter().getItemCount());
        assertEquals(facts.get(0).getSecond(), subtitleOfFirstRow(page));
        assertEquals(facts.get(0).getSecond(), page.getAdapter().getItem(0).getSubtitle().toString());
    }

    private static String subtitleOfFirstRow(RecentListFragment page) {
        if (page.getView() == null || page.getRecyclerView().getChildCount() == 0) return "";
        TextView subtitle = page.getRecyclerView().getChildAt(0).findViewById(R.id.subtitle);
        return subtitle.getText().toString();
    }
}

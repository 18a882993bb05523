package app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.appcompat.app.AppCompatActivity;
import app.facade.AppFacade;
import com.alibaba.android.arouter.exception.HandlerException;
import com.chi.lp.TextDecoder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// The page's right banner comes from ARouter by a hidden route; ARouter refuses a path that does not start
// with '/', so the run stops there, after the page has bound its title and its menu list.
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void homeBindsTitleAndMenuBeforeItsBannerRoute() {
        app.router.Router.prepare(RuntimeEnvironment.getApplication()); // as the app's start does
        // the first activity brings the app to the foreground: com.n.m.AppInitializer sets app.core.AppHolder
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment fragment = new HomeFragment();
        try {
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            fail("ARouter took the hidden route " + TextDecoder.decode(new byte[]{}, 17));
        } catch (HandlerException expected) {
        }
        AppFacade facade = AppFacade.INSTANCE;
        assertEquals(facade.getAppName() + TextDecoder.decode(new byte[]{}, 164) + facade.getDeviceId(),
                fragment.getBinding2().titleView.getText().toString());
        assertTrue(fragment.getBinding2().recyclerView.getAdapter() instanceof ItemAdapter);
        ShadowLooper.idleMainLooper();
        assertTrue(fragment.getBinding2().recyclerView.getHeight() > 0); // the menu list has the page's room
    }
}

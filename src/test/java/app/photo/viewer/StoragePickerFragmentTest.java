package app.photo.viewer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import com.jcx.SharpMag.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The photo list's storage gate: without all-files access the request page shows; access granted there opens the list. */
@RunWith(RobolectricTestRunner.class)
public class StoragePickerFragmentTest {

    private static Fragment shownChild(StoragePickerFragment picker) {
        ShadowLooper.idleMainLooper();
        return picker.getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private static void allFilesAccess(Activity activity, int mode) {
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                activity.getApplicationInfo().uid, activity.getPackageName(), mode);
    }

    @Test
    public void withoutAccessTheRequestPageShowsAndGrantingAccessThereOpensTheFileList() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();
        ShadowEnvironment.addExternalDir("sdcard"); // Robolectric has no external storage by default
        allFilesAccess(activity, AppOpsManager.MODE_ERRORED);
        StoragePickerFragment picker = new StoragePickerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, picker).commitNow();
        StoragePermissionFragment request = (StoragePermissionFragment) shownChild(picker);

        request.requireView().findViewById(R.id.requestText).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        allFilesAccess(activity, AppOpsManager.MODE_ALLOWED); // as the settings page would
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);

        assertTrue(shownChild(picker) instanceof FileListFragment);
    }
}

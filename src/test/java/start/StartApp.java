/*
 * Runs the app in Robolectric as a scripted walk: start lists the ad modules and network adapters,
 * then follows up to four screens starting from the launcher intent. Each screen's activity is set
 * up, given ten seconds of main-looper time, and handed to report, which prints its fragments,
 * hands the decor view to dump for the view tree, and draws it into a PNG. The walk ends early
 * when no further activity is started, when the started intent names no component, or when its
 * class cannot be loaded.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): Robolectric is the host. It creates the Application named in the manifest,
 * resolves the launcher activity from the manifest's launcher intent, creates, starts and resumes it, runs
 * the main looper, follows each activity the screen starts, and reports what is on screen: the activity,
 * its fragments, the view tree, and a PNG in target/start/. First it names the ad modules the service maps
 * plugged in at the Application's start, and the ad network adapters registered.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application: " + app.getClass().getName());
        // getFields returns only public fields, and each is read as static with a null target.
        for (java.lang.reflect.Field field : app.ads.sdk.core.module.AdManagerHolder.class.getFields()) {
            Object module = field.get(null);
            System.out.println("[start] ad module " + field.getName() + ": " + (module == null ? "none" : module.getClass().getName()));
        }
        // The adapter map is a declared field read from the manager's singleton, so access checks
        // are lifted first.
        java.lang.reflect.Field adapters = ad.overlay.AdOverlayManager.class.getDeclaredField("adapters");
        adapters.setAccessible(true);
        for (Object adapter : ((java.util.Map<?, ?>) adapters.get(ad.overlay.AdOverlayManager.getInstance())).values()) {
            System.out.println("[start] ad network adapter: " + adapter.getClass().getName());
        }
        // Resolves the manager's MAIN/LAUNCHER activity; null here means the loop below never
        // runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File out = new File("target/start");
        // Creates the output folder, relative to the working directory, along with any missing
        // parents.
        out.mkdirs();
        // At most four screens are followed, which bounds chains of activities that keep starting
        // one another.
        for (int screen = 1; intent != null && screen <= 4; screen++) {
            Class<? extends Activity> type;
            try {
                // asSubclass throws ClassCastException if the named class is not an Activity.
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("[start] " + intent.getComponent().getClassName() + " is not in the build yet");
                // Returning ends the whole test without failing it.
                return;
            }
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Twenty steps of 500 ms give each screen 10 seconds of fake time for delayed work.
            for (int i = 0; i < 20; i++) {
                ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
            report(screen, activity, out);
            // Takes the oldest intent started since the last call, or null if there is none, so
            // each screen follows the one before it.
            intent = Shadows.shadowOf(app).getNextStartedActivity();
            if (intent != null && intent.getComponent() == null) {
                // An intent with no component cannot be turned into a class here, so the walk
                // stops.
                intent = null;
            }
        }
    }

    /**
     * Reports one screen: its class and finishing state, then the fragment manager's fragments for
     * a FragmentActivity, then the view tree and a picture.
     */
    private static void report(int screen, Activity activity, File out) throws Exception {
        System.out.println("[start] screen " + screen + ": " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        if (activity instanceof FragmentActivity) {
            List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
            for (Fragment f : fragments) {
                System.out.println("[start]   fragment: " + f.getClass().getName() + (f.isVisible() ? " (visible)" : ""));
            }
        }
        View root = activity.getWindow().getDecorView();
        dump(root, "[start]   ");
        // createBitmap rejects zero sizes, so a view that has not been laid out still gets a 1×1
        // picture.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(out, "screen" + screen + ".png");
        // try-with-resources closes the file stream even when compress throws.
        try (FileOutputStream stream = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("[start]   picture: " + png.getPath());
    }

    /**
     * Prints the tree depth first, parent before children, adding two spaces of indent per level.
     */
    private static void dump(View view, String indent) {
        // Views with an id of zero or below, which includes NO_ID (-1), print no id.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }
}

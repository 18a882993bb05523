/*
 * Shows toast messages through the application context obtained from the activity tracker. One
 * Toast is kept in a static field so that a later call can reuse it. The two shorter overloads
 * supply short duration, and bottom gravity where needed, then delegate to the three-argument
 * showToast.
 */
package app.display;

import android.app.Application;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import app.activitytracker.AppActivityManager;
import kotlin.jvm.JvmOverloads;

public final class ToastUtils {
    /**
     * Shared by every call; it is replaced only when absent or when its view is on screen.
     */
    private static Toast currentToast;
    public static final ToastUtils INSTANCE = new ToastUtils();

    private ToastUtils() {
        super();
    }

    @JvmOverloads
    public final void showToast(String content, boolean centerVertical, int duration) {
        // Null or empty text returns before the shared toast is touched.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Application application = AppActivityManager.INSTANCE.getApplication();
        Toast toast = currentToast;
        if (toast != null) {
            // When getView returns null or the view is hidden, the existing toast is reused and
            // updated below.
            View view = toast.getView();
            // A toast that is still on screen is not reused; a new one is made instead
            if (view != null && view.isShown()) {
                currentToast = Toast.makeText(application.getApplicationContext(), content, duration);
            }
        } else {
            currentToast = Toast.makeText(application.getApplicationContext(), content, duration);
        }
        toast = currentToast;
        if (toast != null && duration != toast.getDuration()) {
            toast.setDuration(duration);
        }
        toast = currentToast;
        if (toast != null) {
            // The vertical offset is a tenth of the screen height, e.g. 2000 px gives 200 px.
            toast.setGravity(centerVertical ? Gravity.CENTER : Gravity.BOTTOM, 0,
                    DisplayUtils.getScreenHeight(application) / 10);
        }
        toast = currentToast;
        if (toast != null) {
            toast.setText(content);
        }
        toast = currentToast;
        if (toast != null) {
            toast.show();
        }
    }

    @JvmOverloads
    public final void showShortToast(String content) {
        // A duration of 0 equals Toast.LENGTH_SHORT.
        showToast(content, false, 0);
    }

    @JvmOverloads
    public final void showToast(String content, boolean centerVertical) {
        showToast(content, centerVertical, 0);
    }
}

/*
 * Shows short toasts, either in the platform's default style or as a custom centered view.
 */
package app.toast;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.jcx.SharpMag.R;

public class ToastUtils {
    
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Inflates R.layout.ry with no parent, so its root must be a TextView or the cast throws
     * ClassCastException. The toast is returned so the caller can cancel it early.
     */
    public static Toast showCenteredToast(Activity activity, String message) {
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_SHORT);
        TextView tv = (TextView) activity.getLayoutInflater().inflate(R.layout.ry, null);
        tv.setText(message);
        toast.setView(tv);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }
}

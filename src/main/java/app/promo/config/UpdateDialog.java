/*
 * Builds two dark-themed AlertDialogs. showUpdateDialog shows a titled message whose positive
 * button opens showExitDialog. The exit dialog formats a region from ConfigManager into its HTML
 * message. Its positive button clears the app cache, runs a command built from a decoded prefix
 * plus the package name, finishes the activity and ends the process. In both dialogs, the negative
 * button only dismisses.
 */
package app.promo.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Window;

import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;

import java.io.IOException;

import app.assets.archive.CacheCleaner;
import app.text.codec.TextDecoder;

public class UpdateDialog {
    /**
     * dp 转 px
     * @param c context
     * @param value dp
     * @return px
     */
    private static int dpToPx(Context c, float value) {
        // Adds 0.5 before truncating so the result rounds to the nearest pixel; for example, 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28 px.
        final float scale = c.getResources().getDisplayMetrics().density;
        int dp = (int) (value * scale + 0.5f);
        return dp;
    }

    /**
     * 显示退出弹窗
     */
    public static void showExitDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
        builder.setTitle(activity.getResources().getString(R.string.i33));
        String msg = activity.getResources().getString(R.string.im9);
        String region = ConfigManager.obtain().getRegion();
        // The region is wrapped between two decoded fragments and substituted into the format
        // placeholder of the resource string; the result is then parsed as HTML.
        msg = String.format(msg, StringDecoder.decode(new byte[]{}, 148) + region + TextDecoder.decode(new byte[]{}, 30));

        builder.setMessage(Html.fromHtml(msg));
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen height in pixels, captured here so the click listener and the final layout call
        // can use it.
        final int wh = dm.heightPixels;

        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The cache is cleared before the command runs. An IOException from exec is only
                // printed, so finish and exit still happen.
                CacheCleaner.clearAppCache(activity.getApplicationContext());
                try {
                    Runtime.getRuntime().exec(TextDecoder.decode(new byte[]{}, 209) + activity.getPackageName());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                activity.finish();
                // Ends the whole process with status 0 right after finish, so no further lifecycle
                // work of the activity is relied upon.
                System.exit(0);
            }
        };
        builder.setPositiveButton(TextDecoder.decode(new byte[]{}, 117), positiveListener);
        DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        builder.setNegativeButton(TextDecoder.decode(new byte[]{}, 108), negativeListener);
        AlertDialog dialog = builder.create();
        dialog.show();

        Window window = dialog.getWindow();
        // Width -1 means MATCH_PARENT. The height passes a pixel quarter-screen through dpToPx, so
        // it is scaled by density again: a 1920 px screen at density 3 gives 480 * 3 + 0.5, which
        // truncates to 1440 px.
        window.setLayout(-1, dpToPx(activity, wh / 4f));
    }

    /**
     * 显示更新弹窗
     */
    public static void showUpdateDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
        int resId = R.string.rzd;
        builder.setTitle(activity.getResources().getString(resId));
        resId = R.string.byg;
        builder.setMessage(activity.getResources().getString(resId));
        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Choosing the positive button leads to the exit dialog instead of clearing or
                // exiting directly, so the user confirms twice.
                showExitDialog(activity);
            }
        };
        builder.setPositiveButton(TextDecoder.decode(new byte[]{}, 72), positiveListener);
        DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        builder.setNegativeButton(TextDecoder.decode(new byte[]{}, 194), negativeListener);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}

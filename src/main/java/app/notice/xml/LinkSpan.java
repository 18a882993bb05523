/*
 * Renders a clickable, underlined span in a fixed color. On tap, it opens the span's URL through
 * AdHelper.openUrl, using the activity held by the ad SDK manager. When no activity is available
 * at tap time, the open is deferred to the main thread.
 */
package app.notice.xml;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;

import app.ads.manager.AdSdkManager;
import app.assets.archive.Logger2;
import app.assets.archive.MainThread2;

public class LinkSpan extends ClickableSpan {

    public final String url;

    public final int color;

    public LinkSpan(AdHelper noticeLoadWrapper2, String url, int color) {
        this.url = url;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        Activity obj = AdSdkManager.getManager2().getActivity();
        Logger2.debugWithStack(
                StringDecoder.decode(new byte[]{}, 162),
                StringDecoder.decode(new byte[]{}, 20) + url + StringDecoder.decode(new byte[]{}, 216) + obj
        );
        // With no current activity, the open is tried once after 500 ms, and the activity is read
        // again when the runnable runs rather than reusing the null seen here.
        if (obj != null) {
            AdHelper.openUrl(obj, this.url);
        } else {
            MainThread2.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    AdHelper.openUrl(AdSdkManager.getManager2().getActivity(), url);
                }
            }, 500L);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(true);
    }
}

/*
 * Describes one URI-based request as a BundleBuilder. It carries the target URI, a sequential tag
 * and optional settings such as lifecycle, launcher and completion callback, and start binds a
 * context and hands the request to IntentChooser.
 */
package app.activityresult;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import java.util.concurrent.atomic.AtomicInteger;

import app.core2.AppConfig;
import app.core2.AppCore;
import app.strings.StringDecoder;

public class UriRequest extends BundleBuilder<UriRequest> {
    public static final AtomicInteger idCounter = new AtomicInteger(0);
    public Uri uri;
    public boolean skipCache;
    public AppConfig engine;
    public long createdAt;
    public Context appContext;
    public int placeholderRes;
    public Lifecycle lifecycle;
    public ActivityResultLauncher<Intent> launcher;
    public String tag;
    public RequestHandler.Callback2 callback;

    public UriRequest(@NonNull Uri uri) {
        this.uri = uri;
        // Tags come from a process-wide counter that starts at 0, so the first request is tagged
        // "0". The URI is also stored in the bundle as a string.
        this.tag = String.valueOf(idCounter.getAndIncrement());
        put(StringDecoder.decode(new byte[0], 158), uri.toString());
    }

    public static UriRequest fromString(String request) {
        // A null string yields a request for Uri.EMPTY rather than failing.
        return new UriRequest(request == null ? Uri.EMPTY : Uri.parse(request));
    }

    public String getTag() {
        return tag;
    }

    public Context getContext() {
        return appContext;
    }

    public void start(Context context, SessionListener listener) {
        // A null context falls back to AppCore's. It is assigned before the chooser starts, so
        // getContext already returns it during that run.
        appContext = context == null ? AppCore.getContext() : context;
        IntentChooser.create(this, listener).start();
    }

    @NonNull
    public Uri getUri() {
        return uri;
    }

}

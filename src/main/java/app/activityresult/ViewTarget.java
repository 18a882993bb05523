/*
 * Holds display settings for a request, such as the view, fragment, target class and fade
 * duration. Its constructor creates the SessionManager that tracks the request within the given
 * queue and reports to the callback.
 */
package app.activityresult;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.Collection;

public class ViewTarget extends BundleBuilder<ViewTarget>{
    public SessionManager tracker;
    public View view;
    /**
     * Default value returned by getFadeDuration unless a caller overwrites this public field.
     */
    public int fadeDuration = 200;
    public Class<?> targetClass;
    public boolean retained;
    public Fragment fragment;

    public ViewTarget(@NonNull UriRequest request, @NonNull Collection<UriRequest> queue, int target, SessionListener callback) {
        tracker = new SessionManager(request, queue, this, callback);
    }

    public int getFadeDuration() {
        return fadeDuration;
    }

    public Fragment getFragment(){
        return this.fragment;
    }

}

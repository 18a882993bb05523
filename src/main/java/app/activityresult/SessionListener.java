/*
 * Callback contract that SessionManager.closeSession invokes after removing the session's primary
 * tag, with the closed ViewTarget.
 */
package app.activityresult;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface SessionListener {
    /**
     * @param viewTarget session
     */
    void onSessionClosed(final @NonNull ViewTarget viewTarget);

    @Deprecated
    abstract class SessionListenerAdapter implements SessionListener {

        @Override
        public void onSessionClosed(final @NonNull ViewTarget viewTarget) {
        }

        /**
         * Subclasses must supply this, while the close hook above is a no-op by default.
         */
        public abstract void onActivityResult(int requestCode, @Nullable Intent data);
    }
}

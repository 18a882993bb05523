// Stand-in for the bundled ad SDK's host-context service; the default answers from the host application.
package com.kwad.sdk.service.api;

import android.content.Context;
import android.content.res.Configuration;

import com.kwad.sdk.service.ServiceProvider;

public interface ContextService {
    Context getContext();

    boolean isAvailable();

    boolean isDebugEnabled();

    boolean isHostContext();

    boolean isTablet();

    boolean isWrapEnabled();

    String getAppId();

    String getAppName();

    String getApiVersion();

    int getApiVersionCode();

    final class Default implements ContextService {
        public Context getContext() {
            return ServiceProvider.getContext();
        }

        public boolean isAvailable() {
            return getContext() != null;
        }

        public boolean isDebugEnabled() {
            return false;
        }

        public boolean isHostContext() {
            return true;
        }

        public boolean isTablet() {
            Context c = getContext();
            return c != null && (c.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        }

        public boolean isWrapEnabled() {
            return false;
        }

        public String getAppId() {
            Context c = getContext();
            return c == null ? "" : c.getPackageName();
        }

        public String getAppName() {
            Context c = getContext();
            return c == null ? "" : String.valueOf(c.getApplicationInfo().loadLabel(c.getPackageManager()));
        }

        public String getApiVersion() {
            return "";
        }

        public int getApiVersionCode() {
            return 0;
        }
    }
}

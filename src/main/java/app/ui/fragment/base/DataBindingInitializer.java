/*
 * Task provider whose start call runs WallpaperChecker.Companion.start and whose init ignores the
 * given Context.
 */
package app.ui.fragment.base;

import android.content.Context;

import app.service.api.TaskProvider;

public final class DataBindingInitializer implements TaskProvider {
    @Override
    public void start() {
        WallpaperChecker.Companion.start();
    }

    @Override
    public void init(Context context) {

    }
}

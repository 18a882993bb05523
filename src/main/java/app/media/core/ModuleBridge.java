/*
 * Describes a pluggable module with a lifecycle of initialize, refresh, pause and release. It also
 * handles intents and settings, answers status queries, registers LoadCallback listeners and hands
 * out a TickSource.
 */
package app.media.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Bridge to a pluggable module.
 */
public interface ModuleBridge {
    String getIdentifier();

    String getVersion();

    void initialize(Context context);

    void refresh();

    void pause();

    void release();


    void handleIntent(Context context, Intent intent);

    void dispatchIntent(Context context, Intent intent);

    void applySetting(Context context, String key, String value);

    void setEnabled(Context context, boolean enabled);

    boolean isSupported(Activity activity);

    boolean isActive();

    boolean isReady();

    void clearState();

    void addLoadCallback(LoadCallback callback);

    void removeLoadCallback(LoadCallback callback);

    /**
     * Callers that need no ticks can use TickSource.instance(), whose source returns 0 for every
     * index.
     */
    TickSource getTickSource();
}

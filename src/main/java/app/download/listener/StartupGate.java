package app.download.listener;

import android.app.Application;
import android.content.Context;

import app.ad.callback.FinishListener;

/** The start-up gate: the other modules start once it is passed. */
public interface StartupGate {
    void attachApplication(Application application);

    void addFinishListener(FinishListener listener);

    void init(Context context);
}

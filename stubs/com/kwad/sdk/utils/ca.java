// Stand-in for the bundled ad SDK's weak handler: messages on the main thread go to the owner's a(Message), held
// weakly so that a pending check does not keep a detached view alive.
package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class ca extends Handler {
    public interface a {
        void a(Message msg);
    }

    private final WeakReference<a> owner;

    public ca(a owner) {
        super(Looper.getMainLooper());
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        a target = owner.get();
        if (target != null) {
            target.a(msg);
        }
    }
}

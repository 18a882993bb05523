/*
 * Answers any broadcast it receives by logging it with its intent and sending a new local
 * broadcast through LocalBroadcastManager, so receivers registered inside this process learn that
 * it arrived.
 */
package com.mb.sdk.video.dynview.endcard.expose;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.chi.lp.StringDecoder;

import app.text.codec.base.decoder.TextDecoder;

/**
 * Forwards every received broadcast as a local broadcast.
 */
public class BroadcastForwardReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(StringDecoder.decode(new byte[]{}, 176), TextDecoder.decode(new byte[]{}, 213) + intent);
        // The forwarded intent is built fresh with only an action, so extras and data of the
        // incoming intent are not passed on.
        LocalBroadcastManager.getInstance(context).sendBroadcast(
                new Intent(TextDecoder.decode(new byte[]{}, 236)));
    }
}

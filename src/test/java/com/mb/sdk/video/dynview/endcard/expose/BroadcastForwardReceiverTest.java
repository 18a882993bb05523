/*
 * Checks that BroadcastForwardReceiver is declared in the manifest and that a broadcast it
 * receives, with any action, is sent on through LocalBroadcastManager under one decoded action. A
 * local receiver registered for that action collects what arrives, after the main looper is
 * drained.
 */
package com.mb.sdk.video.dynview.endcard.expose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.text.codec.base.decoder.TextDecoder;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BroadcastForwardReceiverTest {

  @Test
  public void declaredReceiverForwardsEachBroadcastLocally() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // getReceiverInfo throws NameNotFoundException when the manifest lacks the receiver, which
    // fails the test before any forwarding is tried.
    assertNotNull(context.getPackageManager().getReceiverInfo(
        new ComponentName(context, BroadcastForwardReceiver.class), 0));

    String forwarded = TextDecoder.decode(new byte[]{}, 236);
    List<Intent> received = new ArrayList<>();
    LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context c, Intent intent) {
        received.add(intent);
      }
    }, new IntentFilter(forwarded));

    // onReceive is called directly with an unrelated action, so forwarding must not depend on the
    // incoming action.
    new BroadcastForwardReceiver().onReceive(context, new Intent("any.action"));
    // LocalBroadcastManager.sendBroadcast delivers through a handler on the main looper; without
    // idling it the list would still be empty.
    ShadowLooper.idleMainLooper();

    // Exactly one intent arrives, and it carries the decoded action.
    assertEquals(1, received.size());
    assertEquals(forwarded, received.get(0).getAction());
  }
}

/*
 * Handles each arrival of an intent, both a first launch and a relaunch of an existing instance,
 * in the same way. It passes the intent's extras to JPushInterface.reportWakedData with the
 * constant 8, notifies the scenario registry, writes a log line and then closes itself.
 */
package com.elvarix.push;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;

import com.chi.lp.StringDecoder;

import app.push.scenario.api.ScenarioRegistryAccess;
import app.push.scenario.api.SdkLogger;
import app.push.bridge.PushManager;
import app.strings.codec.core.internal.StringCodec;

/**
 * 推送唤醒页：在 onCreate/onNewIntent 中调用 JPush 的 reportWakedData 上报唤醒数据，随后立即结束。
 */
public final class PushWakeActivity extends FragmentActivity {
    private void reportAndFinish() {
        // A failure in reporting, notifying or logging is caught and logged, so the activity still
        // reaches finish.
        try {
            // Extras are null when the intent carried none, and are passed on unchanged.
            Bundle extras = getIntent().getExtras();
            JPushInterface.reportWakedData(getApplicationContext(), extras, 8);
            ScenarioRegistryAccess.getInstance().notifyEvent(PushManager.INSTANCE.getLogTag(), StringDecoder.decode(new byte[]{}, 156));
            SdkLogger.INSTANCE.logInfo(PushManager.INSTANCE.getLogTag(), StringCodec.decode(new byte[]{}, 42), null);
        } catch (Throwable e) {
            SdkLogger.INSTANCE.logError(
                PushManager.INSTANCE.getLogTag(),
                StringCodec.decode(new byte[]{}, 249),
                e
            );
        }
        // 立即结束页面
        try {
            // The Throwable catch keeps anything finish throws from escaping the lifecycle
            // callback.
            finish();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportAndFinish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent has to run before reportAndFinish, because that method reads getIntent();
        // without it, the first launch's extras would be reported again.
        setIntent(intent);
        reportAndFinish();
    }
}

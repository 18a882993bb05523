/*
 * Handles the push SDK's wake callback by logging the waking pid and forwarding a decoded message
 * with that pid to the scenario registry under the SDK's name.
 */
package com.ad.kuaishou;

import cn.jpush.android.service.WakedResultReceiver;

import app.common.core.text.codec.TextDecoder;
import app.push.bridge.PushManager;
import app.push.scenario.api.ScenarioRegistryAccess;
import app.push.scenario.api.SdkLogger;

public final class WakeLogReceiver extends WakedResultReceiver {
    @Override
    public void onWake(int pid) {
        // The superclass handles the wake first; the pid is then appended to both decoded strings.
        super.onWake(pid);
        SdkLogger.INSTANCE.logInfo(
                PushManager.INSTANCE.getLogTag(), TextDecoder.decode(new byte[]{}, 182) + pid, null);
        ScenarioRegistryAccess.getInstance().notifyEvent(PushManager.INSTANCE.getSdkName(),
                        TextDecoder.decode(new byte[]{}, 145) + pid);
    }
}

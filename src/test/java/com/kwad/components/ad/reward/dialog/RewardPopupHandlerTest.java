/*
 * Checks the handler behind the reward popup page. After create and bind on the popup's model
 * view, it registers a reward-info handler and passes a reported reward straight to the screen
 * context. It also answers a rewardStatus call with the shared status object. The popup dialog is
 * built from an empty screen context and a default dialog builder, and the test uses the dialog's
 * own model and handler factories.
 */
package com.kwad.components.ad.reward.dialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.chi.lp.ByteStrings;
import com.chi.lp.StringDecoder;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.status.RewardInfoModel;
import com.kwad.components.ad.reward.status.RewardStatusManager;
import com.kwad.components.core.webview.tachikoma.dialog.DialogModel;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialog;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;
import com.kwad.sdk.widget.KSFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardPopupHandlerTest {
    /**
     * Keeps the payload of the last success; errors are ignored because the test expects only
     * success.
     */
    static final class Reply implements ResponseCallback {
        Object data;

        public void onSuccess(Object data) {
            this.data = data;
        }

        public void onError(int code, String msg) {
        }
    }

    @Test
    public void thePopupPageReportsItsRewardToTheScreenAndGetsTheRewardStatus() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardCallerContext screen = new RewardCallerContext();
        RewardPopupDialog dialog = RewardPopupDialog.create(screen, new TachikomaDialog.Builder());
        DialogModel model = dialog.createDialogModel();
        // The model's view is set by hand because the handler is created on it in the next steps.
        model.dialogView = new KSFrameLayout(activity);
        RewardPopupHandler handler = (RewardPopupHandler) dialog.createHandler();
        handler.create(model.dialogView);
        handler.bind(model);

        // The reward info handler is registered; its parser's default value is a hidden string, so the reported
        // reward is handed on directly.
        assertNotNull(handler.registry.get(ByteStrings.decode(new byte[]{}, 253)));
        RewardInfoModel reported = new RewardInfoModel();
        // The same instance, not a copy, must end up on the screen context.
        handler.handleReward(reported);
        assertSame(reported, screen.rewardInfo);

        Reply status = new Reply();
        // The reply is expected to carry the single status object that the status manager returns
        // from getOrCreateStatus.
        handler.registry.get("rewardStatus").handleJsCall(StringDecoder.decode(new byte[]{}, 46), status);
        assertSame(RewardStatusManager.getInstance().getOrCreateStatus(), status.data);
    }
}

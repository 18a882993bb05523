package app.device.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import app.ads.manager.AdSdkManager;
import app.assets.archive.MmkvStore;
import app.strings.codec.StringCodec;
import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Minor-age quotas: a young payer is stopped with a notice, larger limits let an amount through. */
@RunWith(RobolectricTestRunner.class)
public class QuotaManagerTest {
    private boolean check(int level, int amount) {
        MmkvStore.putString2(StringCodec.decode(new byte[0], 153), String.valueOf(level));
        boolean stopped = new QuotaManager("quota").checkAmount(amount);
        shadowOf(Looper.getMainLooper()).idle();
        return stopped;
    }

    @Test
    public void quotasFollowTheStoredAgeLevel() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        AdSdkManager.getManager().applicationOnCreate(app);
        // The quota switch is on in the server config.
        app.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit()
                .putString(StringDecoder.decode(new byte[0], 191), "on").commit();

        assertFalse(check(18, 100000));
        assertFalse(check(10, 100));
        assertNull(ShadowDialog.getLatestDialog());

        assertTrue(check(5, 100));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals(StringCodec.decode(new byte[0], 121), ((TextView) notice.findViewById(R.id.gsv)).getText().toString());
        notice.findViewById(R.id.y51).performClick();
        assertFalse(notice.isShowing());
    }
}

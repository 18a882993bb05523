package app.databinding.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.core.FragmentUtils;
import app.databinding.mapper.screen.ScrollPageBindingImpl;
import app.support.text.codec.impl.StringCipher;
import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowContextImpl;

/** The tools home (s4t): its binding comes through the module mapper chain, its rows show, and the torch row switches the torch. */
@RunWith(RobolectricTestRunner.class)
public class ToolsHomeTest {

    @Test
    public void theHomeIsBoundThroughItsMapperAndTheTorchIconFollowsTheTorch() {
        // the first activity brings the app to the foreground: com.n.m.AppInitializer sets app.core.AppHolder
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Context base = FragmentUtils.getApplication();
        CameraManager cameras = (CameraManager) base.getSystemService(Context.CAMERA_SERVICE);
        while (base instanceof ContextWrapper) base = ((ContextWrapper) base).getBaseContext();
        // The service name and the camera id are hidden: the app asks for the decoder's tokens.
        ((ShadowContextImpl) Shadow.extract(base)).setSystemService(StringDecoder.decode(new byte[]{}, 0x5b), cameras);
        String cameraId = StringCipher.decode(new byte[]{}, 0x2d);
        ShadowCameraManager shadowCameras = shadowOf(cameras);
        shadowCameras.addCamera(cameraId, Shadow.newInstanceOf(CameraCharacteristics.class));

        HomeFragment home = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        assertTrue(home.getBinding() instanceof ScrollPageBindingImpl);
        // its three rows (privacy, terms, feedback) are laid out with a height, so they show and can be tapped
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getBinding().headerLayout.getHeight() > 0);
        assertTrue(home.getBinding().bodyLayout.getHeight() > 0);
        assertTrue(home.getBinding().footerLayout.getHeight() > 0);

        ImageView torch = home.getBinding().imageView;
        torch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowCameras.getTorchMode(cameraId));
        assertEquals(R.drawable.bs2, shadowOf(torch.getDrawable()).getCreatedFromResId());

        torch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.acr, shadowOf(torch.getDrawable()).getCreatedFromResId());
    }
}

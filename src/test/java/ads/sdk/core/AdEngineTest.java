/*
 * Inflates layout qtx through the data binding utility on the test application and checks the
 * binding's class. A CardBinding shows the root mapper found the module mapper that owns that
 * layout.
 */
package ads.sdk.core;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jcx.SharpMag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.sdk.module.core.databinding.CardBinding;

/** The module mapper AdEngine, loaded by the app's root mapper, binds its layouts. */
@RunWith(RobolectricTestRunner.class)
public class AdEngineTest {

    @Test
    public void rootMapperBindsTheModuleLayout() {
        // A null parent with attach set to false makes inflate return an unattached binding.
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.qtx, null, false);
        // Any other binding type, or none, means the module mapper was not picked up.
        assertTrue(binding instanceof CardBinding);
    }
}

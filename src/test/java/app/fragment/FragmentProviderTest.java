/*
 * Checks that FragmentProvider, given a TabItem whose type is video, emits an error instead of
 * fragments. That error carries ConfigSource's failure message.
 */
package app.fragment;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ad.settings.TabConfig;
import app.base.core.remote.config.ConfigSource;

@RunWith(RobolectricTestRunner.class)
public class FragmentProviderTest {

    @Test
    public void aTabOfAnotherTypeIsRefused() {
        TabConfig.TabItem tab = new TabConfig.TabItem();
        tab.setType("video");
        tab.setSdkCode("9001");
        FragmentActivity owner = Robolectric.buildActivity(FragmentActivity.class).get();

        // The activity is only built, never set up; test() subscribes to the stream, and
        // assertError matches on the message.
        new FragmentProvider(tab, owner, true, false, false, false).fragments().test()
                .assertError(e -> ConfigSource.getFailureMessage().equals(e.getMessage()));
    }
}

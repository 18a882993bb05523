package app.ui.databinding

import org.robolectric.RuntimeEnvironment
import app.image.widget.ReaderConfig
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The news module's SDK callback: it turns preloading off and publishes the news channel with its auth code. */
@RunWith(RobolectricTestRunner::class)
class AppInitializerTest {
    @Test
    fun sdkInitPublishesTheNewsChannel() {
        AppInitializer.InitCallback(RuntimeEnvironment.getApplication()).init()

        val config = ReaderConfig.get()
        assertFalse(config.preloadEnabled)
        val result = config.resultLiveData.value!!
        assertTrue(result.isSuccess)
        assertNotNull(result.data!!.authCode)
    }
}

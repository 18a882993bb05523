package app.ui.detail

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The detail page: a tap on its subtitle expands the title to the app's detail text and collapses it again. */
@RunWith(RobolectricTestRunner::class)
class DetailFragmentTest {
    @Test
    fun subtitleTapTogglesTheDetailText() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = DetailFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val label = RuntimeEnvironment.getApplication().let {
            it.packageManager.getApplicationLabel(it.applicationInfo).toString()
        }
        fragment.binding.subtitleView.performClick()
        assertEquals(label, fragment.binding.titleView.text.toString().lines().first())
        fragment.binding.subtitleView.performClick()
        assertNotEquals(label, fragment.binding.titleView.text.toString().lines().first())
    }
}

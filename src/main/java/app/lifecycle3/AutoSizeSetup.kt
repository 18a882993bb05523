/*
 * Configures the AutoSize library. init installs a listener that, before each activity is adapted,
 * refreshes the screen size and picks a design size by orientation. It then excludes from
 * adaptation each activity class that can be loaded from a name list.
 */
package app.lifecycle3

import android.app.Activity
import android.content.res.Configuration
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

object AutoSizeSetup {

    private fun installAdaptListener() {
        val config = AutoSizeConfig.getInstance()

        config.setOnAdaptListener(ScreenAdaptListener())
    }

    private fun cancelAdaptClassNames(): List<String> {
        // The list is empty, so no activity is excluded.
        return listOf<String>()
    }

    // Names that cannot be loaded map to null and are skipped later.
    private fun loadCancelAdaptClasses(): List<Class<*>?> {
        val names = cancelAdaptClassNames()

        return names.map {
            try {
                Class.forName(it)
            } catch (e: Exception) {
                null
            }
        }
    }

    private fun addCancelAdaptActivities() {
        val classes = loadCancelAdaptClasses()

        for (cls in classes) {
            if (cls != null) {
                val config = AutoSizeConfig.getInstance()

                // Each loaded class is registered so AutoSize skips adapting that activity.
                config.getExternalAdaptManager().addCancelAdaptOfActivity(cls)
            }
        }
    }

    /**
     * Each call sets a new listener in place of the previous one and registers the classes again.
     */
    fun init() {
        installAdaptListener()
        addCancelAdaptActivities()
    }

    private class ScreenAdaptListener : onAdaptListener {

        override fun onAdaptBefore(target: Any?, activity: Activity) {
            val config = AutoSizeConfig.getInstance()

            // The size is read again on every adapt, so a rotation picks up the new width and
            // height. Index 0 is the width and index 1 is the height.
            config.screenWidth = ScreenUtils.getScreenSize(activity)[0]
            config.screenHeight = ScreenUtils.getScreenSize(activity)[1]

            val resources = activity.resources
            val isLandscape = resources.configuration.orientation ==
                Configuration.ORIENTATION_LANDSCAPE

            // The design size in dp is swapped for landscape.
            if (isLandscape) {
                // For example, portrait uses a 360×640 dp design, and landscape uses 640×360, so
                // the design width always matches the current screen width.
                config.setDesignWidthInDp(640).setDesignHeightInDp(360)
            } else {
                config.setDesignWidthInDp(360).setDesignHeightInDp(640)
            }
        }

        /**
         * No work is done after adapting.
         */
        override fun onAdaptAfter(target: Any?, activity: Activity) {
        }
    }
}

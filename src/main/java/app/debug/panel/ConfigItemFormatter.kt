package app.debug.panel

import app.ad.settings.RemoteConfig

/** Joins the two parts of a config item with a colon. */
object ConfigItemFormatter : (RemoteConfig.ConfigItem) -> CharSequence {

    override fun invoke(item: RemoteConfig.ConfigItem): CharSequence {
        return item.getK1() + ":" + item.getL1()
    }
}

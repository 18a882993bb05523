/*
 * A module initializer at reporting priority whose only work happens in initWithContext. There,
 * once the privilege policy has been accepted, it installs a new EventReporter into the
 * ReporterProxy singleton. Every app lifecycle callback is left empty.
 */
package com.obbetec.startup

import android.app.Application
import android.content.Context

import app.report.event.reporter.EventReporter
import app.core.init.InitPriorities
import app.core.init.ModuleInitializer
import app.image.tracking.ReporterProxy

class StartupInitializer : ModuleInitializer {

    override fun onAppCreate(app: Application) {
    }

    override fun onAppStart(app: Application) {
    }

    override fun onAppForeground(app: Application, wasBackground: Boolean) {

    }

    override fun onTrimMemory(app: Application, level: Int) {

    }
    override fun getPriority(): Int {
        return InitPriorities.REPORTING.value
    }

    override fun initWithContext(app: Application, context: Context, privilegePolicyAccepted: Boolean) {
        if (!privilegePolicyAccepted) return

        ReporterProxy.getInstance().setValue(EventReporter())

    }
}

package app.vpn.service.registry

import app.core.platform.host.report.AdReport

/** Keeps what the permission host last handed on: its account id and its report and analytics settings. */
object HostRegistry {
    private var hostAccountId: String? = null
    private var hostSettings: AdReport? = null
    private var hostConfig: AdReport? = null

    fun setAccountId(accountId: String?) {
        hostAccountId = accountId
    }

    fun setSettings(settings: AdReport?) {
        hostSettings = settings
    }

    fun setConfig(config: AdReport?) {
        hostConfig = config
    }
}

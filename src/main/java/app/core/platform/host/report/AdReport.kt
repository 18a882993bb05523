package app.core.platform.host.report

/** A host's report or analytics settings, as a [app.vpn.service.permission.host.VpnPermissionHost] hands them on. */
open class AdReport

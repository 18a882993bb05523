package com.mirolia.home

/** The route that a home page shows: its path, title, extra data, token and whether it is enabled. */
class RouteInfo {
    var path: String = ""
    var title: String = ""
    var extra: String = ""
    var token: String = ""
    var enabled: Boolean = false
}

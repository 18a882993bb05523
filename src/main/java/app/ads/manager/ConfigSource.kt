package app.ads.manager

/** Where a config that a listener is told about came from. */
enum class ConfigSource { SERVER, PRIMARY }

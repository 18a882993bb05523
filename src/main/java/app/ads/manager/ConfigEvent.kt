package app.ads.manager

/** What a config listener is told. */
enum class ConfigEvent { READY, info }

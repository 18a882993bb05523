package analytics.tracking

/** The placement API: what [AdHelper] hands on to, and what each ad back end ([AnalyticsTracker], ...) implements. */
typealias AdManager = app.sdk.base.ads.core.AdManager

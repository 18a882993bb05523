package app.core.common.util.analytics.logs

/** Named log channels of the ad status log. */
enum class LogChannel {
    TaggedLogger
}

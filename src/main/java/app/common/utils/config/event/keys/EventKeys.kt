package app.common.utils.config.event.keys

/** Event names that the widget lifecycle reporter sends. */
object EventKeys {
    @JvmStatic
    fun unregisterMessage(): String = "widget_unregister"

    @JvmStatic
    fun updateEventId(): String = "widget_update"
}

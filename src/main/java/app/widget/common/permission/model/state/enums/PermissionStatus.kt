package app.widget.common.permission.model.state.enums

/** The answer to a permission request; IGNORED where the system grants it without asking. */
enum class PermissionStatus { GRANTED, DENIED, DENIED_FOREVER, IGNORED }

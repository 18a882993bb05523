package app.graphics.drawable.shape

/** The outline of a built shape drawable. */
enum class ShapeType { RECTANGLE, OVAL, LINE, RING }

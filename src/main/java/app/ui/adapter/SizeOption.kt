package app.ui.adapter

/** One font size in the list: its step, its text size in sp and whether it is the chosen one. */
data class SizeOption(val type: Int, val textSize: Float, var isSelected: Boolean)

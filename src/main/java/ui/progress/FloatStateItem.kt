package ui.progress

/**
 * Pairs an animated property name with a callback for its values; initialValue is not kept.
 */
class FloatStateItem(
    initialValue: Float,
    val label: String,
    val onValueChanged: (Float) -> Unit
)

package app.ui.textfield

/**
 * Shared text field sizes, stored as raw floats without units.
 */
object TextFieldDimensions {

    const val paddingStart = 20f
    const val iconSize = 70f
    const val labelHeight = 52f
    const val borderWidth = 2f
}

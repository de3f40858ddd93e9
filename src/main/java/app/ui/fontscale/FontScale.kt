package app.ui.fontscale

/**
 * Converts between scaled text sizes (sp) and physical sizes (dp).
 */
interface FontScale {
    fun toDp(value: Float): Float

    fun toSp(value: Float): Float
}

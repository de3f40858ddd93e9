/*
 * Wraps a font style in an inline Int and gives it a readable name.
 */
package app.font

@JvmInline
value class FontStyle(val style: Int) {
    /**
     * Any value other than 0 or 1 prints as "Invalid"; for example, FontStyle(2) does.
     */
    override fun toString(): String = when (style) {
        Normal.style -> "Normal"
        Italic.style -> "Italic"
        else -> "Invalid"
    }

    companion object {
        val Normal = FontStyle(0)
        val Italic = FontStyle(1)
    }
}

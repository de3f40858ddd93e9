/*
 * Holds a list of fonts in which no two share a familyName(). Construction groups the entries by
 * family and rejects any duplicate family. Equality and hash depend only on the resulting list.
 */
package app.font

class FontList(vararg entries: Font) {
    /**
     * groupBy keeps keys in first-seen order and each group has one font, so fonts keeps the
     * vararg order. For example, two entries whose familyName() is "A" throw
     * IllegalArgumentException here.
     */
    val fonts: List<Font> = entries
        .groupBy { it.familyName() }
        .mapValues {
            require(it.value.size == 1) {
                "'${it.key}' must be unique. Actual [ [${it.value.joinToString()}]"
            }
            it.value
        }
        .values
        .flatten()

    init {
        // Stops at the first font for which isValid() holds; the result is not used
        fonts.any { it.isValid() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontList) return false

        if (fonts != other.fonts) return false

        return true
    }

    override fun hashCode(): Int {
        return fonts.hashCode()
    }
}

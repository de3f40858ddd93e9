/*
 * Represents a font weight from 1 to 1000 that compares, hashes and tests equal by its number. The
 * companion holds named weights from 100 to 900 and ALL, a list of those nine values in ascending
 * order.
 */
package app.font

class FontWeight(val weight: Int) : Comparable<FontWeight> {
    /**
     * FontWeight(0) or FontWeight(1001) throws IllegalArgumentException, so every instance holds a
     * weight in range.
     */
    init {
        require(weight in 1..1000) {
            "Font weight can be in range [1, 1000]. Current value: $weight"
        }
    }

    /**
     * Orders weights numerically, so THIN < BOLD.
     */
    override fun compareTo(other: FontWeight): Int {
        return weight.compareTo(other.weight)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false

        return weight == other.weight
    }

    /**
     * Returning the weight itself keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return weight
    }

    override fun toString(): String {
        return "FontWeight(weight=$weight)"
    }

    companion object {
        /**
         * Thin, the least thick
         */
        val THIN = FontWeight(100)

        /**
         * Extra Light (Ultra Light)
         */
        val EXTRA_LIGHT = FontWeight(200)

        /**
         * Light
         */
        val LIGHT = FontWeight(300)

        /**
         * Normal / regular / plain
         */
        val NORMAL = FontWeight(400)
        /**
         * This is the same instance as NORMAL, so REGULAR === NORMAL.
         */
        val REGULAR = NORMAL

        /**
         * Medium
         */
        val MEDIUM = FontWeight(500)
        /**
         * This is the same instance as MEDIUM.
         */
        val MEDIUM_ALIAS = MEDIUM

        /**
         * Semi Bold (Demi Bold)
         */
        val SEMI_BOLD = FontWeight(600)

        /**
         * Bold
         */
        val BOLD = FontWeight(700)

        /**
         * Extra Bold (Ultra Bold)
         */
        val EXTRA_BOLD = FontWeight(800)

        /**
         * Black (Heavy)
         */
        val BLACK = FontWeight(900)

        /**
         * The list uses the alias names, but its elements are the same objects as NORMAL and
         * MEDIUM.
         */
        val ALL = listOf(
            THIN, EXTRA_LIGHT, LIGHT, REGULAR, MEDIUM_ALIAS, SEMI_BOLD, BOLD, EXTRA_BOLD, BLACK
        )
    }
}

/*
 * Gives a palette of Long colour values value equality, so two palettes built from the same
 * numbers compare equal and produce the same hash, as hash-based collections require. equals and
 * hashCode walk the fields in declaration order and must stay in step: a field checked in one has
 * to feed the other, or equal palettes could hash differently.
 */
package datepicker.ui

/**
 * Fifteen colour values. Adding or reordering a field means updating both equals and hashCode.
 */
class ColorPalette(
    @JvmField val primary: Long,
    @JvmField val onPrimary: Long,
    @JvmField val secondary: Long,
    @JvmField val onSecondary: Long,
    @JvmField val tertiary: Long,
    @JvmField val onTertiary: Long,
    @JvmField val error: Long,
    @JvmField val onError: Long,
    @JvmField val surfaceVariant: Long,
    @JvmField val onSurface: Long,
    @JvmField val outline: Long,
    @JvmField val inverseSurface: Long,
    @JvmField val inverseOnSurface: Long,
    @JvmField val scrim: Long,
    @JvmField val shadow: Long,
) {
    /**
     * Each field is compared by its colour value, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        // A null or non-palette argument fails this check, so equals(null) returns false without
        // reading any field.
        if (other !is ColorPalette) {
            return false
        }
        val otherPrimary = other.primary
        if (primary != otherPrimary) {
            return false
        }
        if (onPrimary != other.onPrimary) {
            return false
        }
        if (secondary != other.secondary) {
            return false
        }
        if (onSecondary != other.onSecondary) {
            return false
        }
        if (tertiary != other.tertiary) {
            return false
        }
        if (onTertiary != other.onTertiary) {
            return false
        }
        if (error != other.error) {
            return false
        }
        if (onError != other.onError) {
            return false
        }
        if (surfaceVariant != other.surfaceVariant) {
            return false
        }
        if (onSurface != other.onSurface) {
            return false
        }
        if (outline != other.outline) {
            return false
        }
        if (inverseSurface != other.inverseSurface) {
            return false
        }
        if (inverseOnSurface != other.inverseOnSurface) {
            return false
        }
        if (scrim != other.scrim) {
            return false
        }
        if (shadow != other.shadow) {
            return false
        }
        return true
    }

    /**
     * Each field adds its Long.hashCode, which xors the value's high and low 32 bits. For example,
     * primary = 1 with every other field 0 gives 31 multiplied fourteen times, so 31^14 wrapped
     * into an Int, while a palette of all zeros hashes to 0.
     */
    override fun hashCode(): Int {
        // Starts from primary's hash times 31 and folds in each later field as (hash + field) * 31. shadow is added last with no multiply.
        val hash = primary.hashCode() * 31
        // Int multiplication wraps silently on overflow, so large intermediate values still give
        // the same result for equal palettes.
        val hash1 = (hash + onPrimary.hashCode()) * 31
        val hash2 = (hash1 + secondary.hashCode()) * 31
        val hash3 = (hash2 + onSecondary.hashCode()) * 31
        val hash4 = (hash3 + tertiary.hashCode()) * 31
        val hash5 = (hash4 + onTertiary.hashCode()) * 31
        val hash6 = (hash5 + error.hashCode()) * 31
        val hash7 = (hash6 + onError.hashCode()) * 31
        val hash8 = (hash7 + surfaceVariant.hashCode()) * 31
        val hash9 = (hash8 + onSurface.hashCode()) * 31
        val hash10 = (hash9 + outline.hashCode()) * 31
        val hash11 = (hash10 + inverseSurface.hashCode()) * 31
        val hash12 = (hash11 + inverseOnSurface.hashCode()) * 31
        val hash13 = (hash12 + scrim.hashCode()) * 31
        // Because shadow is added without a multiply, palettes that differ only in shadow, say 5
        // versus 6, get hashes that differ by exactly 1.
        return shadow.hashCode() + hash13
    }
}

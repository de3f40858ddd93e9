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
     * Each field is compared through k0.z_2.c, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ColorPalette) {
            return false
        }
        val otherPrimary = other.primary
        if (!k0.z_2.c(primary, otherPrimary)) {
            return false
        }
        if (!k0.z_2.c(onPrimary, other.onPrimary)) {
            return false
        }
        if (!k0.z_2.c(secondary, other.secondary)) {
            return false
        }
        if (!k0.z_2.c(onSecondary, other.onSecondary)) {
            return false
        }
        if (!k0.z_2.c(tertiary, other.tertiary)) {
            return false
        }
        if (!k0.z_2.c(onTertiary, other.onTertiary)) {
            return false
        }
        if (!k0.z_2.c(error, other.error)) {
            return false
        }
        if (!k0.z_2.c(onError, other.onError)) {
            return false
        }
        if (!k0.z_2.c(surfaceVariant, other.surfaceVariant)) {
            return false
        }
        if (!k0.z_2.c(onSurface, other.onSurface)) {
            return false
        }
        if (!k0.z_2.c(outline, other.outline)) {
            return false
        }
        if (!k0.z_2.c(inverseSurface, other.inverseSurface)) {
            return false
        }
        if (!k0.z_2.c(inverseOnSurface, other.inverseOnSurface)) {
            return false
        }
        if (!k0.z_2.c(scrim, other.scrim)) {
            return false
        }
        if (!k0.z_2.c(shadow, other.shadow)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Starts from primary's hash times 31 and folds in each later field through Ai.g_2.c with
        // factor 31. shadow is added last with no multiply.
        val hash = k0.z_2.i(primary) * 31
        val hash1 = Ai.g_2.c(onPrimary, hash, 31)
        val hash2 = Ai.g_2.c(secondary, hash1, 31)
        val hash3 = Ai.g_2.c(onSecondary, hash2, 31)
        val hash4 = Ai.g_2.c(tertiary, hash3, 31)
        val hash5 = Ai.g_2.c(onTertiary, hash4, 31)
        val hash6 = Ai.g_2.c(error, hash5, 31)
        val hash7 = Ai.g_2.c(onError, hash6, 31)
        val hash8 = Ai.g_2.c(surfaceVariant, hash7, 31)
        val hash9 = Ai.g_2.c(onSurface, hash8, 31)
        val hash10 = Ai.g_2.c(outline, hash9, 31)
        val hash11 = Ai.g_2.c(inverseSurface, hash10, 31)
        val hash12 = Ai.g_2.c(inverseOnSurface, hash11, 31)
        val hash13 = Ai.g_2.c(scrim, hash12, 31)
        return k0.z_2.i(shadow) + hash13
    }
}

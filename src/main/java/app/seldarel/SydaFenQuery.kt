/*
 * Bundles a sort option with optional expertise, language and tag id filters, and compares queries
 * by value, so two queries with the same fields count as equal.
 */
package app.seldarel

import co.torravel.mivemex.sydafen.data.model.SydaFenSortOption

class SydaFenQuery(
    val sortOption: SydaFenSortOption,
    val expertiseIds: List<Int>?,
    val languageIds: List<Int>?,
    val tagIds: List<Int>?,
) {
    /**
     * Lists are compared by content, and a null filter equals only another null filter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SydaFenQuery

        if (sortOption != other.sortOption) return false
        if (expertiseIds != other.expertiseIds) return false
        if (languageIds != other.languageIds) return false
        return tagIds == other.tagIds
    }

    // The sort option contributes through its code rather than the enum instance.
    override fun hashCode(): Int {
        var result = sortOption.code.hashCode()
        // A null list adds 0, and each field is folded in with the usual multiplier of 31.
        result = 31 * result + (expertiseIds?.hashCode() ?: 0)
        result = 31 * result + (languageIds?.hashCode() ?: 0)
        result = 31 * result + (tagIds?.hashCode() ?: 0)
        return result
    }
}

/*
 * Orders review categories by ascending position. Any element that is not a
 * SyvaZaReviewCategoryEntity fails its cast with ClassCastException.
 */
package sort

import app.data.entity.SyvaZaReviewCategoryEntity
import kotlin.comparisons.compareValues

internal class ReviewCategoryPositionComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val reviewCategoryEntity = o1 as SyvaZaReviewCategoryEntity
        val reviewCategoryEntity2 = o2 as SyvaZaReviewCategoryEntity
        return compareValues(reviewCategoryEntity.position, reviewCategoryEntity2.position)
    }
}

package sort

import app.data.entity.SyvaZaTagEntity
import kotlin.comparisons.compareValues

/**
 * Orders tags by ascending position; an element that is not a SyvaZaTagEntity
 * fails the cast with ClassCastException.
 */
internal class TagPositionComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val syvaZaTagEntity = o1 as SyvaZaTagEntity
        val syvaZaTagEntity2 = o2 as SyvaZaTagEntity
        return compareValues(syvaZaTagEntity.position, syvaZaTagEntity2.position)
    }
}

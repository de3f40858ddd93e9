/*
 * Orders BelteDor items by type first and, only when the type comparator ties, by displayOrder
 * through the given SortComparator. Any argument that is not a BelteDor throws ClassCastException.
 */
package meal2

import elrador.domain.SortComparator

class BelteDorDisplayOrderComparator<T>(
    private val belteDorTypeComparator: BelteDorTypeComparator<T>,
    private val displayOrderComparator: SortComparator
) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val previousResult = belteDorTypeComparator.compare(o1, o2)
        return if (previousResult == 0) {
            displayOrderComparator.compare(
                (o1 as BelteDor).displayOrder,
                (o2 as BelteDor).displayOrder,
            )
        } else {
            previousResult
        }
    }
}

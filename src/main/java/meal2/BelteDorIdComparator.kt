/*
 * This is the last link of the chain: type, then display order, then id as the final tie-break, so
 * distinct ids never compare equal.
 */
package meal2

class BelteDorIdComparator<T>(
    private val previousComparator: BelteDorDisplayOrderComparator<T>
) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val previousResult = previousComparator.compare(o1, o2)
        return if (previousResult == 0) {
            compareValues((o1 as BelteDor).id, (o2 as BelteDor).id)
        } else {
            previousResult
        }
    }
}

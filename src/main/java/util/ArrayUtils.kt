package util

object ArrayUtils {

    /**
     * Shared zero-length arrays; having no elements, they can be reused freely.
     */
    val EMPTY_INT_ARRAY = IntArray(0)
    val EMPTY_LONG_ARRAY = LongArray(0)

    val EMPTY_OBJECT_ARRAY = arrayOfNulls<Any>(0)

    // Returns the index of key, or the inverted insertion point when it is absent.
    fun binarySearchInt(toIndex: Int, key: Int, array: IntArray): Int {
        var low = 0
        // Only the first toIndex elements are searched, and they must be sorted ascending.
        var high = toIndex - 1

        while (low <= high) {
            // ushr reads the sum as unsigned, so an overflowing low + high still halves correctly.
            val mid = (low + high).ushr(1)
            val midVal = array[mid]
            when {
                midVal < key -> low = mid + 1
                midVal > key -> high = mid - 1
                else -> return mid
            }
        }
        // inv gives -(low + 1): key 5 in [1, 3, 7] returns -3.
        return low.inv()
    }

    // Returns the index of key, or the inverted insertion point when it is absent.
    fun binarySearchLong(array: LongArray, toIndex: Int, key: Long): Int {
        var low = 0
        var high = toIndex - 1

        while (low <= high) {
            val mid = (low + high).ushr(1)
            val midVal = array[mid]
            when {
                midVal < key -> low = mid + 1
                midVal > key -> high = mid - 1
                else -> return mid
            }
        }
        return low.inv()
    }
}

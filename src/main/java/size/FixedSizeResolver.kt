/*
 * Returns the same Size it was constructed with on every call, and is equal to any instance
 * holding an equal Size.
 */
package size

/** A [SizeResolver] that always returns [size]. */
class FixedSizeResolver(
    private val size: Size
) : SizeResolver {

    override suspend fun size() = size

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FixedSizeResolver && size == other.size
    }

    override fun hashCode() = size.hashCode()
}

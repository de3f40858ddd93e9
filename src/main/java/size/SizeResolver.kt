/*
 * Contract for obtaining a Size, which may suspend until one is known.
 */
package size

interface SizeResolver {
    suspend fun size(): Size
}

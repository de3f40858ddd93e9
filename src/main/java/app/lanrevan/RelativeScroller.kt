/*
 * Wraps a suspend scroll function, adding each call's returned consumed distance into offset.
 */
package app.lanrevan

internal class RelativeScroller(
    val depth: Int,
    val scrollFunction: suspend (Float) -> Float
) {
    var offset: Float = 0f

    suspend fun scrollBy(distance: Float) {
        offset += scrollFunction(distance)
    }
}

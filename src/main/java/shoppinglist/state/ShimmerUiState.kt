/*
 * Two flags for a shimmer loader: whether it shows and whether it is paused.
 */
package shoppinglist.state

data class ShimmerUiState(
    val visible: Boolean,
    val paused: Boolean
)

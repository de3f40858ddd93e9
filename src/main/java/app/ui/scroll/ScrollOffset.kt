package app.ui.scroll

import androidx.compose.foundation.lazy.LazyListState

/**
 * How far the list has scrolled from its top, in pixels: the items above the first visible one
 * (counted at its height) plus that item's own scroll offset. Zero at the top.
 */
fun LazyListState.scrolledOffset(): Float {
    val firstItemSize = layoutInfo.visibleItemsInfo.firstOrNull()?.size ?: 0
    return (firstVisibleItemIndex * firstItemSize + firstVisibleItemScrollOffset).toFloat()
}

/** [scrolledOffset] as a property. */
val LazyListState.currentOffset: Float
    get() = scrolledOffset()

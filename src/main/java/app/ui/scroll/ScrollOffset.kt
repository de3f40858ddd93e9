package app.ui.scroll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.Snapshot

/**
 * How far the list has scrolled from its top, in pixels: the items above the first visible one
 * (counted at its height) plus that item's own scroll offset. Zero at the top.
 * A reader (a composition, an effect's key) follows the scroll position only: the layout info is
 * written on every measure, and a composition that observed it would recompose on every layout.
 */
fun LazyListState.scrolledOffset(): Float {
    val firstItemSize = Snapshot.withoutReadObservation { layoutInfo.visibleItemsInfo.firstOrNull()?.size ?: 0 }
    return (firstVisibleItemIndex * firstItemSize + firstVisibleItemScrollOffset).toFloat()
}

/** [scrolledOffset] as a property. */
val LazyListState.currentOffset: Float
    get() = scrolledOffset()

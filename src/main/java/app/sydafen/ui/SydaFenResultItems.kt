/*
 * Draws one paged search result at a given list index. Its span comes from the item's column
 * position, and its click goes through a ResultClickAction.
 */
package app.sydafen.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.sydafen.components.ItemSurface
import sydafen.SydaFenResultUiState

class SydaFenResultItems(private val lazyPagingItems: LazyPagingItems<SydaFenResultUiState>, private val itemSpans: List<Int>, private val columnCount: State<Int>, private val onProfessionalClick: (professionalId: Long, position: Int, searchId: String, relevanceScore: Float, boosted: Boolean) -> Unit) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, itemIndex: Int) {
        // Paging returns null for an item that is not loaded yet, and nothing is drawn for it.
        // Accessing the item also lets paging load nearby pages.
        lazyPagingItems[itemIndex]?.let { professional ->
            val index = itemIndex % columnCount.value
            // The column is itemIndex modulo columnCount. For example, with 2 columns, item 5
            // lands in column 1 and gets itemSpans[1]. columnCount must be positive, and itemSpans
            // needs at least columnCount entries.
            val span = itemSpans[index]
            // The click action gets the absolute itemIndex, not the column index.
            ItemSurface(result = professional, itemSpan = span, onClick = ResultClickAction(onProfessionalClick, professional, itemIndex), modifier = Modifier)
        }
    }
}

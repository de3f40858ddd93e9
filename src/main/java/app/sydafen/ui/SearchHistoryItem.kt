/*
 * Lazy list item that shows the search history entries in a CountryFilter. Clicks go through a
 * SearchHistoryCallback that wraps the shared selection state.
 */
package app.sydafen.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.galbetor.ui.SearchHistoryCallback
import app.sydafen.components.CountryFilter

class SearchHistoryItem(private val onHistoryItemClick: MutableState<SpecialtySelectionState>, private val searchHistory: State<List<String>>) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val values = searchHistory.value
        // Remembered per state object, so recomposing with new history keeps the same callback
        // instance.
        val onItemClick = remember(onHistoryItemClick) { SearchHistoryCallback(onHistoryItemClick, 1) }
        CountryFilter(values = values, onItemClick = onItemClick)
    }
}

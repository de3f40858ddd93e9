/*
 * Lazy list item that shows the sort selector. The chosen option comes from the UI state given at
 * construction, and changes go through a SortOptionCallback around the shared selection state.
 */
package app.sydafen.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.callbacks.SortOptionCallback
import app.sydafen.components.SortOptionSelector
import sydafen.SydaFenSortUiState

class SortOptionItem(private val uiState: SydaFenSortUiState, private val selectedSortOption: MutableState<SpecialtySelectionState>, private val showSortLabel: Boolean) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // uiState is a plain value, not State, so a different sort option only appears when a new
        // SortOptionItem is built.
        val sortOption = uiState.sortOption
        val onSortOptionChange = remember(selectedSortOption) { SortOptionCallback(selectedSortOption, 6) }
        SortOptionSelector(sortOption = sortOption, onSortOptionChange = onSortOptionChange, showSortLabel = showSortLabel)
    }
}

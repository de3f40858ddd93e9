/*
 * Lazy list item that shows the current locations in a LanguageFilter. Clicks go through a
 * DialogResetLambda built around the shared selection state.
 */
package app.sydafen.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.nutrition.ui.DialogResetLambda
import app.sydafen.components.LanguageFilter

class LocationItem(private val onLocationClick: MutableState<SpecialtySelectionState>, private val locations: State<List<String>>) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val values = locations.value
        // Keyed on the state object, so one callback is kept across recompositions. A new state
        // object builds a new callback.
        val onItemClick = remember(onLocationClick) { DialogResetLambda(onLocationClick, 3) }
        LanguageFilter(values = values, onItemClick = onItemClick)
    }
}

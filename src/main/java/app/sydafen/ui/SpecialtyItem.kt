/*
 * Lazy list item that shows the specialties in an ExpertiseFilter. Clicks go through a
 * DialogCloseLambda built around the shared selection state.
 */
package app.sydafen.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.nutrition.ui.DialogCloseLambda
import app.sydafen.components.ExpertiseFilter

class SpecialtyItem(private val onSpecialtyClick: MutableState<SpecialtySelectionState>, private val specialties: State<List<String>>) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val values = specialties.value
        // Keyed on the state object, so the callback survives recompositions that only change the
        // list.
        val onItemClick = remember(onSpecialtyClick) { DialogCloseLambda(onSpecialtyClick, 3) }
        ExpertiseFilter(values = values, onItemClick = onItemClick)
    }
}

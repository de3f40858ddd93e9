/*
 * Lazy list item that draws the filter action button. Its click is wrapped in a FilterClickAction
 * that forwards to the given event handler.
 */
package app.sydafen.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.events.FilterClickAction
import app.sydafen.components.ActionButton
import sydafen.event.SydaFenEvent

class SydaFenHeaderItem(private val onFilterClick: (SydaFenEvent) -> Unit) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Rebuilt only when a different handler object is passed.
        val onClick = remember(onFilterClick) { FilterClickAction(1, onFilterClick) }
        ActionButton(onFilterClick = onClick)
    }
}

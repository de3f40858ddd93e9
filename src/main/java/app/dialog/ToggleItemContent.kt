/*
 * Adds one selectable row per list entry to a lazy list, each with a toggle control and a label.
 * Selection state comes from isSelected on every composition, and tapping either the row or the
 * toggle calls onToggle. The caller owns the state and must update it for a row to change.
 */
package app.dialog

import app.theme.AppTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.multichoice.ToggleFrame

fun <T> LazyListScope.ToggleItemContent(
    items: List<T>,
    isSelected: (T) -> Boolean,
    onToggle: (T) -> Unit,
    itemLabel: @Composable (T) -> String
) {
    // Rows are keyed by position, so reordering items moves per-row state with the index, not with
    // the item.
    items(items.size) {
        val item = items[it]
        val selected = isSelected(item)
        val dimens = AppTheme.dimensions


        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .selectable(
                    selected = selected,
                    onClick = { onToggle(item) }
                )
                .padding(horizontal = dimens.e, vertical = dimens.d)
        ) {

            ToggleFrame(checked = isSelected(item), onCheckedChange = { onToggle(item) })

            Text(
                text = itemLabel(item),
                modifier = Modifier.padding(start = dimens.d),
                color = AppTheme.colors.A,

                style = AppTheme.typography.a.d
            )
        }
    }
}

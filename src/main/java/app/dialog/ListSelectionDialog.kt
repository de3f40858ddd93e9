/*
 * Shows caller items as a scrolling list of toggle rows inside the dismissable dialog, with
 * selection state, labels and clicks all supplied by caller lambdas. Here showDialog defaults to
 * false, so the close button stays hidden unless the caller asks for it, and no header slot is
 * passed.
 */
package app.dialog

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun <T> showSelectionDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    title: String,
    showDialog: Boolean = false,
    items: List<T>,
    isSelected: (T) -> Boolean,
    onItemSelected: (T) -> Unit,
    itemText: @Composable (T) -> String,
) {
    showDismissableDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        title = title,
        showDialog = showDialog,
        content = {
            LazyColumn {
                // Each row's checked state comes from isSelected, and tapping a row only calls
                // onItemSelected, so the dialog stays open unless the caller dismisses it.
                items(items) { item ->
                    ToggleListItem(
                        text = itemText(item),
                        checked = isSelected(item),
                        onClick = { onItemSelected(item) },
                    )
                }
            }
        }
    )
}

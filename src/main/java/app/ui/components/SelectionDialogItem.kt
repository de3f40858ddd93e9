package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import app.theme.AppTheme

/** One row of a selection dialog: its text, in the primary colour when it is the selected one. */
@Composable
fun SelectionDialogItem(text: String, selected: Boolean, onClick: () -> Unit) =
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().semantics { this.selected = selected }.clickable(onClick = onClick)
            .padding(vertical = AppTheme.dimensions.small),
        color = if (selected) AppTheme.colors.primary else AppTheme.colors.onSurface,
        style = AppTheme.typography.book.body,
    )

/*
 * Wraps content in a Compose Dialog on a themed surface, with the title text in a column above the
 * caller's content. Dismissal is left to onDismissRequest.
 */
package dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import app.theme.AppTheme

/** A dialog with a title above its content. */
@Composable
fun TitledDialog(onDismissRequest: () -> Unit, title: String, content: @Composable () -> Unit) =
    Dialog(onDismissRequest = onDismissRequest) {
        Surface(shape = AppTheme.shapes.pill, color = AppTheme.colors.surface) {
            Column {
                Text(
                    text = title,
                    modifier = Modifier.padding(AppTheme.dimensions.medium),
                    style = AppTheme.typography.title.medium,
                    color = AppTheme.colors.onSurface,
                )
                // The content gets no padding here, so callers set their own spacing;
                // Modifier.dialogContent can cap its height.
                content()
            }
        }
    }

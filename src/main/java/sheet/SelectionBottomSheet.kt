package sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dialog.ModalBottomSheet
import app.theme.AppTheme

/**
 * A bottom sheet to choose from: its title, an optional line under it, then the caller's options.
 * Dismissing it (a tap outside or back) calls onDismissRequest; the caller removes it from composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectionBottomSheet(
    onDismissRequest: () -> Unit,
    title: String,
    subtitle: String? = null,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismissRequest, modifier = modifier) {
        val dimensions = AppTheme.dimensions
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth().padding(start = dimensions.spacingM, end = dimensions.spacingM, top = dimensions.spacingM),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.medium.title
        )
        if (subtitle != null) Text(
            text = subtitle,
            modifier = Modifier.fillMaxWidth().padding(horizontal = dimensions.spacingM, vertical = dimensions.spacingXs),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.book.body
        )
        content()
    }
}

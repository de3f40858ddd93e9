package util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.ui.button.IconPlacement
import app.ui.button.TextButton

/**
 * A titled group of settings rows, such as one patient consent with its switch and its action.
 */
@Composable
fun SwitchGroup(
    title: String,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier = modifier.padding(horizontal = AppTheme.dimensions.spacingM)) {
        Text(
            text = title,
            style = AppTheme.typography.medium.body,
            color = AppTheme.colors.textDefault,
            modifier = Modifier.padding(vertical = AppTheme.dimensions.spacingXs)
        )
        content()
    }
}

/**
 * A labelled switch row; the caller owns the checked state.
 */
@Composable
fun SwitchItem(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = label,
            style = AppTheme.typography.book.body,
            color = AppTheme.colors.textDefault,
            modifier = Modifier.weight(1f)
        )
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/**
 * The line between the rows of a group.
 */
@Composable
fun Spacer(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier = modifier.padding(vertical = AppTheme.dimensions.spacing2xs))
}

/**
 * A row's action, shown as a text button.
 */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TextButton(text = text, iconPlacement = IconPlacement.NONE, modifier = modifier, onClick = onClick)
}

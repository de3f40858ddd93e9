package app.actionmenu

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.AppTheme

/**
 * Dropdown label. Disabled items use disabledContent, and the style is regular body, unlike the
 * semiBold row text.
 */
@Composable
internal fun ActionItemLabel(
    item: ActionItem
) {
    val name = item.name
    val color = if (item.enabled) AppTheme.colors.contentPrimary else AppTheme.colors.disabledContent
    val style = AppTheme.typography.regular.body
    Text(
        text = name,
        color = color,
        style = style
    )
}

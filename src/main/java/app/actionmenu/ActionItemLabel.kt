package app.actionmenu

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.AppTheme

/**
 * Dropdown label. Disabled items use contentDisabled, and the style is regular body, unlike the
 * semiBold row text.
 */
@Composable
internal fun ActionItemLabel(
    item: ActionItem
) {
    val name = item.name
    val color = if (item.enabled) AppTheme.localColors.current.contentPrimary else AppTheme.localColors.current.contentDisabled
    val style = AppTheme.localTypography.current.regular.body
    Text(
        text = name,
        color = color,
        style = style
    )
}

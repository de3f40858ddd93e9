/*
 * Draws the toolbar's navigation icon at the fixed icon size in the theme tint, and picks a close
 * icon or a back arrow from the state.
 */
package app.actionmenu

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.AppTheme
import co.torravel.mivemex.common.ui.R

@Composable
internal fun NavigationIconContent(
    state: ToolbarContent.TitleWithIcon,
) {
    Icon(
        modifier = Modifier.size(ToolbarDimens.IconSize),
        painter = painterResource(
            when {
                // showClose decides the icon, so a default TitleWithIcon, where it is false, shows
                // the back arrow.
                state.showClose -> R.drawable.ic_md3_close_24
                else -> R.drawable.ic_figma_bar_arrow_nav_back
            },
        ),
        contentDescription = null,
        tint = AppTheme.colors.tint,
    )
}

/*
 * Supplies the content lambda for ActionMenu's more button: the more drawable at iconSize, tinted
 * with the theme's primary content colour and without a content description. Keeping it as a val
 * in an object means the button receives the same lambda instance on each composition.
 */
package app.actionmenu

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import co.torravel.mivemex.common.ui.R

internal object MoreIconHolder {
    val moreIcon: @Composable () -> Unit = {
        val param = Modifier.size(iconSize.dp)
        Icon(
            painter = painterResource(R.drawable.ic_figma_more_vert_24),
            contentDescription = null,
            modifier = param,
            tint = AppTheme.colors.contentPrimary
        )
    }
}

/*
 * Builds the search page scaffold with a title from a string resource. The caller's lazy list
 * items go to a FilterSection placed in the scaffold's bottom slot.
 */
package app.filter.sheet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.actionmenu.PageScaffold
import app.actionmenu.ToolbarContent
import co.torravel.mivemex.R
import app.theme.AppTheme
import ui.state2.FloatStateHolder

@Composable
fun TopBar(
    showClose: Boolean,
    onNavigationUp: () -> Unit,
    state: FloatStateHolder,
    content: LazyListScope.() -> Unit, modifier: Modifier = Modifier
) {
    // When showClose is false the top bar shows the logo, and when it is true it shows the title
    // with an icon. onNavigationUp is wired as the back action, and state is passed through
    // unchanged.
    PageScaffold(
        title = stringResource(id = R.string.professional_search_title),
        modifier = modifier,
        topContent = if (!showClose) ToolbarContent.Logo() else ToolbarContent.TitleWithIcon(),
        onBack = onNavigationUp,
        state = state,
        bottomContent = {
            // The caller's items go into FilterSection, which is padded at the bottom by spacingM.
            FilterSection(
                modifier = Modifier.padding(bottom = AppTheme.dimensions.spacingM),
                content = content
            )
        }
    )
}

package app.filter.sheet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.actionmenu.PageScaffold
import app.actionmenu.ToolbarContent
import app.scroll.ScrollState
import app.theme.AppTheme

@Composable
fun TopBar(
    showClose: Boolean,
    onNavigationUp: () -> Unit,
    state: ScrollState,
    content: LazyListScope.() -> Unit, modifier: Modifier = Modifier
) {
    PageScaffold(
        title = stringResource(id = R.string.filter),
        modifier = modifier,
        toolbarContent = if (!showClose) ToolbarContent.Logo() else ToolbarContent.TitleWithIcon(),
        onNavigationUp = onNavigationUp,
        state = state
    ) {
        // The caller's items go into FilterList, which is padded at the bottom by spacingM.
        FilterList(
            modifier = Modifier.padding(bottom = AppTheme.dimensions.spacingM),
            content = content
        )
    }
}

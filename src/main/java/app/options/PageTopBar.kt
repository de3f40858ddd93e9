/*
 * Builds a titled page whose toolbar shows the parent screen's title with no close button and
 * calls onNavigationUp on back. A single Save action that never moves to overflow appears only
 * when onAction is supplied and enabled is false. With the default null onAction, no action is
 * shown.
 */
package app.options

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.actionmenu.ActionItem
import app.actionmenu.ActionMenu
import app.actionmenu.OverflowMode
import app.actionmenu.ToolbarContent
import app.actionmenu.PageWithTitle

@Composable
internal fun TopBar(
  parentScreenTitle: String,
  pageTitle: String,
  onNavigationUp: () -> Unit,
  modifier: Modifier = Modifier,
  onAction: (() -> Unit)? = null,
  enabled: Boolean = false
) = PageWithTitle(
  title = pageTitle,
  modifier = modifier,
  topContent = ToolbarContent.TitleWithIcon(parentScreenTitle, showClose = false),
  onBack = onNavigationUp,
  actions = {
    if (enabled.not() && onAction != null) {
      ActionMenu(
        actions = listOf(
          ActionItem(
            name = stringResource(R.string.save),
            doAction = onAction,
            overflowMode = OverflowMode.NEVER_OVERFLOW
          )
        ),
        iconSize = 1
      )
    }
  }
)

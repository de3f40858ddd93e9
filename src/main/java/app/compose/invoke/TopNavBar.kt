/*
 * Returns a row-scoped toolbar action slot holding a single close icon that calls onClick.
 * ScreenScaffold passes its onBack callback in here.
 */
package app.compose.invoke

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.actionmenu.ActionItem
import app.actionmenu.ActionMenu

/**
 * The list holds exactly one ActionItem, which matches numberOfVisibleActions = 1.
 */
fun TopNavBar(
    onClick: () -> Unit,
): @Composable RowScope.() -> Unit = {
    ActionMenu(
        actions = listOf(
            ActionItem(
                name = "",
                icon = painterResource(IconResources.close),
                doAction = onClick,
            )
        ),
        numberOfVisibleActions = 1,
    )
}

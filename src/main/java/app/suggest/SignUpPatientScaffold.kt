/*
 * Lays out a sign-up screen as a Material3 Scaffold with the caller's bottom button in the
 * centered floating slot and a LazyColumn built from the caller's content as its body. The button
 * is measured on each size change, and that height, kept in local state, sets how much room the
 * list leaves below its items. The drawer value picks one of two methods: Closed adds the button
 * height to the list's content padding, while Opened shortens the list itself. Each change in the
 * list's scrolled offset is written into topNavState.
 */
package app.suggest

import app.theme.AppTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import app.signup.ui.DrawerValue
import app.signup.ui.rememberDrawerState
import app.ui.scroll.scrolledOffset
import ui.state2.FloatStateHolder

@Composable
fun SignUpPatientScaffold(
    bottomButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    scrollState: LazyListState = rememberLazyListState(),
    topNavState: FloatStateHolder,
    content: LazyListScope.() -> Unit
) {
    val density = LocalDensity.current
    // This is 0.dp until the first measurement, so the first frame reserves only the medium
    // minimum below the list.
    var bottomButtonHeight by remember { mutableStateOf(0.dp) }
    val drawerState by rememberDrawerState()
    // Keyed on the offset, so the effect restarts and writes the new value into topNavState each
    // time the scrolled offset changes.
    LaunchedEffect(scrollState.scrolledOffset()) {
        topNavState.setValue(scrollState.scrolledOffset())
    }

    Scaffold(
        modifier = modifier,
        floatingActionButton = {
            // Measures the bottom button so the list can keep clear of it.
            Box(
                modifier = Modifier.onSizeChanged { size ->
                    bottomButtonHeight = with(density) { size.height.toDp() }
                }
            ) {
                bottomButton()
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        content = { innerPadding ->
            val layoutDirection = LocalLayoutDirection.current
            val listModifier = Modifier
                .consumeWindowInsets(innerPadding)
                .padding(bottom = innerPadding.calculateBottomPadding() + AppTheme.dimensions.small)
            val openedPadding = if (drawerState == DrawerValue.Opened) {
                // While the drawer is Opened, the list is shortened by the button height minus the
                // large dimension, which is the height of ActionButton's fade strip, and never by
                // less than zero. For example, a 120.dp button with large at 32.dp shortens the
                // list by 88.dp.
                Modifier.padding(bottom = maxOf(0.dp, bottomButtonHeight - AppTheme.dimensions.large))
            } else {
                Modifier
            }
            val top = innerPadding.calculateTopPadding() + AppTheme.dimensions.medium
            val start = innerPadding.calculateStartPadding(layoutDirection) + AppTheme.dimensions.extraLarge
            val end = innerPadding.calculateEndPadding(layoutDirection) + AppTheme.dimensions.extraLarge
            val bottom = if (drawerState == DrawerValue.Closed) {
                // While the drawer is Closed, the list reserves the button height, or medium if
                // that is larger, so the last item can scroll clear of the button. Before the
                // button is measured this gives medium.
                maxOf(bottomButtonHeight, AppTheme.dimensions.medium)
            } else {
                // While the drawer is Opened, the modifier above has already shortened the list,
                // so only medium is added here.
                AppTheme.dimensions.medium
            }
            LazyColumn(
                modifier = listModifier.then(openedPadding),
                state = scrollState,
                contentPadding = PaddingValues(start = start, top = top, end = end, bottom = bottom),
                content = content
            )
        },
    )
}

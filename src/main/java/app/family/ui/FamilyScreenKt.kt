/*
 * Builds the family screen as a Scaffold with a titled back bar, a centered invite button and a
 * pull-to-refresh area around FamilyScreenContent. The invite button appears only when the state
 * is loaded and canInvite is true. Pressing it sends InviteClick through onAction. The refresh
 * indicator is held off while the state is null, because the content then shows its own loading
 * spinner. Every callback defaults to a no-op.
 */
package app.family.ui

import app.theme.AppTheme
import analytics.AnalyticsEvent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.DefaultButtonColors
import app.ui.button.ToggleButton
import co.torravel.mivemex.R
import co.torravel.mivemex.nutriumcare.family.ui.FamilyInviteUiState.FamilyInfoState
import app.actionmenu.PageWithTitle
import app.pullrefresh.pullToRefresh

/**
 * onAction receives InviteClick from the floating button here and MembersClick from the content.
 * onRefresh is handed to the pull-to-refresh container unchanged.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ShowFamilyScreen(
    modifier: Modifier = Modifier,
    isRefreshing: Boolean,
    familyInfoState: FamilyInfoState?,
    onBackClick: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onAction: (AnalyticsEvent) -> Unit = {},
) {
    // The floating-button slot composes nothing when the state is null or canInvite is false, so
    // no button is reserved. innerPadding keeps the refresh area below the top bar.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            PageWithTitle(
                title = stringResource(R.string.mivemex_care_family),
                onBack = onBackClick,
            )
        },
        floatingActionButton = {
            familyInfoState
                ?.takeIf { it.canInvite }
                ?.let { state ->
                    ToggleButton(
                        text = stringResource(R.string.invite_family_member),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = AppTheme.dimensions.large,
                                vertical = AppTheme.dimensions.small,
                            )
                            .heightIn(min = 48.dp),
                        enabled = state.canInvite,
                        onClick = { onAction(AnalyticsEvent.InviteClick) },
                        colors = DefaultButtonColors(
                            containerColor = AppTheme.colors.accent,
                            disabledBackgroundColor = AppTheme.colors.disabled,
                            disabledContentColor = AppTheme.colors.onDisabled,
                        ),
                    )
                }
        },
        floatingActionButtonPosition = FabPosition.Center,
    ) { innerPadding ->
        pullToRefresh(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            isRefreshing = if (familyInfoState != null) isRefreshing else false,
            onRefresh = onRefresh,
        ) {
            // FamilyScreenContent is a BoxScope extension, so it can only be called inside a
            // Box-scoped content lambda like this one. It gets an empty Modifier because the size
            // and padding are already applied to the refresh container.
            FamilyScreenContent(
                state = familyInfoState,
                onAction = onAction,
                modifier = Modifier,
            )
        }
    }
}

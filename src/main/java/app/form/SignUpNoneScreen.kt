/*
 * Shows a sign-up information screen with a title bar, a scrollable explanation with bullet points
 * and two link buttons, and opens links produced by AccountViewModel in the browser.
 * SignUpNoneScreen composes InfoList and ActionButtons, which in turn use BulletItem, and it holds
 * the only shared state: the saveable isLoading flag. A button click sets the flag and calls the
 * view model. While the flag is true, a lifecycle-aware collector watches uiState for a non-null
 * openBrowserEvent, clears the flag and opens the resolved URI.
 */
package app.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.flowWithLifecycle
import app.actionmenu.PageWithTitle
import app.navigation.LocalNavActionHandler
import app.navigation.NavActionHandler
import app.theme.AppTheme
import app.ui.button.Button
import app.ui.button.IconPlacement
import app.ui.support.UiSupportUtils.resolveUiText
import app.ui.textfield.openUriSafely
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.R as UiR
import text.spans.annotatedStringResource
import signup2.AccountViewModel
import kotlinx.coroutines.flow.mapNotNull

/**
 * Draws one bullet line: a padded bullet glyph followed by text that wraps beside it.
 */
@Composable
fun BulletItem(
    modifier: Modifier,
    text: AnnotatedString,
) {
    Row(modifier = modifier) {
        Text(
            text = "\u2022",
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.extraSmall),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.bold.medium,
        )
        // Row measures children in order, so fillMaxWidth here takes only the width left after the
        // bullet. Wrapped lines therefore stay indented to the right of the glyph.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.regular.medium,
        )
    }
}

/**
 * Stacks a heading, a description and three bullet lines, with a medium gap between these three
 * blocks.
 */
@Composable
fun InfoList(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.medium),
    ) {
        Text(
            text = stringResource(R.string.we_love_to_help_you_to_become_healthiest),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bold.extraLarge,
        )
        Text(
            text = stringResource(R.string.mivemex_app_is_exclusive_to),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.regular.large,
        )
        // This inner Column sets no arrangement, so the bullet lines sit directly under each other
        // without the medium gap.
        Column(modifier = Modifier.fillMaxWidth()) {
            for (text in listOf(
                annotatedStringResource(R.string.nutrition_and_well_being_practitioners),
                annotatedStringResource(R.string.clients_of_practitioners),
                annotatedStringResource(R.string.members_of_mivemex_care),
            )) {
                BulletItem(modifier = Modifier.fillMaxWidth(), text = text)
            }
        }
    }
}

/**
 * Stateless: each button only forwards its click to the matching callback, and the caller decides
 * what happens.
 */
@Composable
fun ActionButtons(
    modifier: Modifier,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.large),
    ) {
        Text(
            text = stringResource(R.string.if_you_like_to_use_mivemex),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bold.large,
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.small),
        ) {
            Text(
                text = annotatedStringResource(R.string.share_mivemex_care_with_your_organization),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.regular.small,
            )
            // Only this button passes backgroundColor; the second button keeps Button's default
            // background.
            Button(
                text = stringResource(R.string.more_about_mivemex_care),
                iconPlacement = IconPlacement.AFTER,
                modifier = Modifier.fillMaxWidth(),
                backgroundColor = AppTheme.colors.buttonBackground,
                iconRes = UiR.drawable.ic_figma_arrow_right_alt,
                onClick = onPrimaryClick,
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.small),
        ) {
            Text(
                text = annotatedStringResource(R.string.share_mivemex_with_your_practitioner),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.regular.small,
            )
            Button(
                text = stringResource(R.string.more_about_mivemex),
                iconPlacement = IconPlacement.AFTER,
                modifier = Modifier.fillMaxWidth(),
                iconRes = UiR.drawable.ic_figma_arrow_right_alt,
                onClick = onSecondaryClick,
            )
        }
    }
}

/**
 * The default viewModel comes from Hilt for the current ViewModel store owner. That means a caller
 * or test can inject its own instance instead.
 */
@Composable
fun SignUpNoneScreen(
    modifier: Modifier = Modifier,
    viewModel: AccountViewModel = hiltViewModel(),
) {
    // rememberSaveable keeps the flag across configuration changes. It starts as true so the link
    // listener is already active on first composition, before any click.
    val isLoading: MutableState<Boolean> = rememberSaveable { mutableStateOf(true) }

    val navHandler: NavActionHandler = LocalNavActionHandler.current

    // Waits for the next link to open; stops listening once one has been opened.
    if (isLoading.value) {
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        val uriHandler = LocalUriHandler.current
        val context = LocalContext.current
        // Keyed on viewModel and lifecycle, so the effect restarts if either changes. When
        // isLoading turns false, the surrounding if leaves composition and this coroutine is
        // cancelled.
        LaunchedEffect(viewModel, lifecycle) {
            // snapshotFlow emits the current uiState at once and again whenever the snapshot state
            // it reads changes. mapNotNull drops states without an event. flowWithLifecycle
            // collects only while the lifecycle is at least STARTED, so no link is opened while
            // the screen is in the background.
            snapshotFlow { viewModel.uiState }.mapNotNull { it.openBrowserEvent }.flowWithLifecycle(lifecycle)
                .collect {
                    // The flag is cleared before opening the link, so the next recomposition
                    // removes the collector. Further emissions of the same event are then not
                    // collected.
                    isLoading.value = false
                    // The event's value is turned into a string with the current context before
                    // being handed to the URI handler.
                    uriHandler.openUriSafely(resolveUiText(context, it.value))
                }
        }
    }

    Column(modifier = modifier) {
        PageWithTitle(
            title = stringResource(R.string.sign_up),
            onBack = { navHandler.canGoBack() },
        )
        // Padding is applied after verticalScroll, so it scrolls together with the content instead
        // of staying fixed at the viewport edges.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = AppTheme.dimensions.screenHorizontal)
                .padding(top = AppTheme.dimensions.screenTop, bottom = AppTheme.dimensions.screenBottom),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            InfoList(modifier = Modifier.fillMaxWidth())
            // Ensures at least sectionGap of space between the information block and the buttons.
            Spacer(modifier = Modifier.height(AppTheme.dimensions.sectionGap))
            ActionButtons(
                modifier = Modifier.fillMaxWidth(),
                onPrimaryClick = {
                    isLoading.value = true
                    viewModel.onPrimaryLinkClick()
                },
                onSecondaryClick = {
                    isLoading.value = true
                    viewModel.onSecondaryLinkClick()
                },
            )
        }
    }
}

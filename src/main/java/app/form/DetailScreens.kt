/*
 * Builds a detail screen with a titled page header above a vertically scrolling column. The column
 * holds informational text followed by a sign-in prompt with a button. DetailScreen reads the
 * navigation handler from a composition local and passes it to the view model when the button is
 * clicked, so the view model drives navigation rather than the UI. ActionSection and InfoLabels
 * hold no state; they take a modifier and, for ActionSection, a click callback.
 */
package app.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.actionmenu.PageWithTitle
import app.navigation.LocalNavActionHandler
import text.spans.annotatedStringResource
import app.theme.AppTheme
import app.ui.button.IconPlacement
import app.ui.button.TextButton
import signup2.SignUpAnalyticsViewModel
import app.actionmenu.ToolbarContent
import co.torravel.mivemex.R

@Composable
fun ActionSection(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // Children are spaced by spacingM and grouped at the bottom. The spacingXs bottom padding is
    // chained after whatever the caller's modifier already applies.
    Column(
        modifier = modifier.padding(bottom = AppTheme.dimensions.spacingXs),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingM, Alignment.Bottom),
    ) {
        Text(
            text = annotatedStringResource(R.string.if_already_have_credentials),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.book.bodyLarge,
        )
        // The arrow icon sits after the label. The click is forwarded unchanged to the caller's
        // onClick, and the spacingXs top padding adds to the column spacing.
        TextButton(
            text = stringResource(R.string.go_to_sign_in),
            iconPlacement = IconPlacement.AFTER,
            modifier = Modifier.fillMaxWidth().padding(top = AppTheme.dimensions.spacingXs),
            iconRes = R.drawable.ic_arrow_forward,
            onClick = onClick,
        )
    }
}

@Composable
fun DetailScreen(
    viewModel: SignUpAnalyticsViewModel,
    modifier: Modifier = Modifier,
) {
    // Read once per composition, then captured by both the back callback and the continue callback
    // below.
    val navHandler = LocalNavActionHandler.current
    Column(modifier) {
        PageWithTitle(
            title = stringResource(R.string.dietitian_practitioner),
            topContent = ToolbarContent.TitleWithIcon(showClose = false),
            onBack = { navHandler.canGoBack() },
        )
        // The padding comes after verticalScroll, so it scrolls together with the content instead
        // of staying fixed at the viewport edges.
        Column(
            modifier = Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    horizontal = AppTheme.dimensions.screenPaddingHorizontal,
                    vertical = AppTheme.dimensions.screenPaddingVertical,
                ),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            InfoLabels(modifier = Modifier.fillMaxWidth())
            // The click does not navigate directly; it hands the current navHandler to
            // viewModel.onContinue.
            ActionSection(
                modifier = Modifier.fillMaxWidth(),
                onClick = { viewModel.onContinue(navHandler) },
            )
        }
    }
}

@Composable
fun InfoLabels(modifier: Modifier) {
    // Stacks three texts with spacingM between them, in falling emphasis: a bold title in the
    // primary colour, a large body line in the secondary colour, and a small note in the tertiary
    // colour.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingM),
    ) {
        val ressss = stringResource(R.string.your_practitioner_can_give_access)
        Text(
            text = ressss,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bold.title,
        )
        Text(
            text = stringResource(R.string.get_access_through_your_practitioner),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.book.bodyLarge,
        )
        Text(
            text = stringResource(R.string.note_share),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textTertiary,
            style = AppTheme.typography.book.bodySmall,
        )
    }
}

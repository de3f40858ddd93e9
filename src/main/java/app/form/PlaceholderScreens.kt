/*
 * Supplies the parts of a welcome screen: a decorative person image, an info block with a title
 * and two paragraphs, and a scaffold whose only visible element is a bottom action button.
 * UiStateContent calls TrackEvent with VisitOnboardingIntro whenever its body composes. It turns a
 * button press into a NAVIGATE_TO_DETAIL intent passed to the caller's onIntent, and it reads
 * uiState only for the loading flag.
 */
package app.form

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import analytics.events.VisitOnboardingIntro
import app.analytics4.TrackEvent
import ui.state2.rememberFloatStateHolder
import text.spans.annotatedStringResource
import app.suggest.ActionButton
import app.suggest.SignUpPatientScaffold
import ui.state2.FloatStateHolder
import welcome.WelcomeIntent
import auth.ui.state.SignUpPatientUiState.WelcomeUiState
import co.torravel.mivemex.R
import app.theme.AppTheme

@Composable
fun IconPlaceholder() {
    // The null contentDescription marks the image as decorative for accessibility. FillWidth
    // scales it to the available width while keeping its aspect ratio.
    Image(
        painter = painterResource(id = R.drawable.ic_person),
        contentDescription = null,
        contentScale = ContentScale.FillWidth,
    )
}

/**
 * If the caller passes no floatState, one is created by rememberFloatStateHolder and handed to the
 * scaffold as topNavState.
 */
@Composable
fun UiStateContent(
    modifier: Modifier = Modifier,
    uiState: WelcomeUiState,
    onIntent: (WelcomeIntent) -> Unit,
    floatState: FloatStateHolder = rememberFloatStateHolder(),
) {
    TrackEvent(VisitOnboardingIntro)
    // While uiState.isLoading is true, the button is disabled and shows its loading state. The
    // content slot is empty, so only the bottom button is rendered.
    SignUpPatientScaffold(
        bottomButton = {
            ActionButton(
                text = stringResource(R.string.welcome_button),
                onClick = { onIntent(WelcomeIntent.NAVIGATE_TO_DETAIL) },
                enabled = !uiState.isLoading,
                loading = uiState.isLoading,
            )
        },
        modifier = modifier,
        topNavState = floatState,
        content = {},
    )
}

@Composable
fun InfoText() {
    // Two paragraphs separated by an empty line
    val messageToShow02 = buildAnnotatedString {
        append(annotatedStringResource(R.string.welcome_info_part1))
        append('\n')
        append('\n')
        append(annotatedStringResource(R.string.welcome_info_part2))
    }
    // The title uses the primary colour; the combined paragraphs use the secondary colour, with
    // spacingM between the two texts.
    Column(
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingM),
    ) {
        Text(
            text = stringResource(R.string.welcome_body01),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.book.title,
        )
        Text(
            text = messageToShow02,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.book.body,
        )
    }
}

/*
 * Builds the Compose pieces of an intro screen: a full-width image, a scaffold that logs a screen
 * visit and offers a single Next button, and a titled block of welcome text. The button only
 * reports IntroEvent.Next through the caller's onEvent callback, and the caller decides what
 * happens next.
 */
package app.form

import analytics.trackEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import analytics.events.VisitScreenSecondIntro
import co.torravel.mivemex.R
import intro.IntroEvent
import ui.state2.FloatStateHolder
import app.suggest.ActionButton
import app.suggest.SignUpPatientScaffold
import text.spans.annotatedStringResource
import app.theme.AppTheme

@Composable
fun drawLogo() {
    // FillWidth scales the image to the available width and keeps its aspect ratio. The null
    // contentDescription marks it as decorative for accessibility services.
    Image(
        painter = painterResource(R.drawable.bt_film),
        contentDescription = null,
        contentScale = ContentScale.FillWidth,
    )
}

@Composable
fun TopNavBar(
    modifier: Modifier = Modifier,
    onEvent: (IntroEvent) -> Unit,
    topNavState: FloatStateHolder,
) {
    // Reports the screen visit when this composable is shown
    trackEvent(VisitScreenSecondIntro)
    // The first lambda, passed by position, supplies the scaffold's action button. onBack is an
    // empty lambda, so a back action from this scaffold does nothing.
    SignUpPatientScaffold(
        {
            // A tap on the button only forwards Next to onEvent.
            ActionButton(stringResource(R.string.next), { onEvent(IntroEvent.Next) })
        },
        modifier,
        topNavState = topNavState,
        onBack = {},
    )
}

@Composable
fun drawAboutText() {
    // The two description resources are joined with two newlines, which leaves one blank line
    // between the paragraphs and keeps any styling from annotatedStringResource.
    val annotatedString = buildAnnotatedString {
        append(annotatedStringResource(R.string.patient_sign_up_nutritionist_welcome_desc_1))
        append('\n')
        append('\n')
        append(annotatedStringResource(R.string.patient_sign_up_nutritionist_welcome_desc_2))
    }
    // The title and the body are separated by the theme's spacingM gap and aligned to the start
    // edge.
    Column(
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingM),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.patient_sign_up_nutritionist_welcome_subtitle),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.styles.title,
        )
        Text(
            text = annotatedString,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.styles.body,
        )
    }
}

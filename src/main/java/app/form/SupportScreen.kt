/*
 * Builds a scrollable support screen as a centered column with an icon, three text blocks and two
 * full-width contact buttons. SupportPage passes the caller's onIntent callback, the support email
 * and a snackbar host down to ContactSection, and the snackbar host defaults to the one provided
 * through snackbarLocal. The filled button hands OnSupport back to the caller. The bordered button
 * calls openSupportEmailCompose on the current Context with a scope bound to the composition.
 */
package app.form

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.button.IconPlacement
import app.ui.button.Button
import app.ui.button.BorderedButton
import co.torravel.mivemex.R
import app.snackbar.SnackbarComposables.snackbarLocal
import app.theme.AppTheme
import app.events3.OnSupport
import app.android.openSupportEmailCompose

/**
 * The heading + detail text + contact buttons area.
 */
@Composable
fun SupportPage(
    modifier: Modifier = Modifier,
    supportEmail: String,
    onIntent: (OnSupport) -> Unit,
    snackbarHostState: SnackbarHostState = snackbarLocal.current
) {
    // verticalScroll comes before padding in the chain, so the padding sits inside the scrolling
    // content and scrolls with it instead of framing a fixed viewport.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(AppTheme.dimensions.layout2xs),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingL),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The order of these calls sets the top-to-bottom order on screen, with spacingL between
        // each one.
        SupportIcon()
        SupportDetails()
        ContactSection(onIntent, supportEmail, snackbarHostState)
    }
}

@Composable
fun SupportIcon() {
    // A null contentDescription marks the image as decorative, so accessibility services skip it.
    Image(
        painter = painterResource(id = R.drawable.ic_outline_support_small),
        contentDescription = null,
        contentScale = ContentScale.Fit
    )
}

@Composable
fun SupportDetails() {
    Column(
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingM)
    ) {
        // Inside this block, title and body resolve against AppTheme.typography.text, so each Text
        // takes its style from that text set.
        with(AppTheme.typography.text) {
            Text(
                text = stringResource(id = R.string.support_title),
                style = title,
                color = AppTheme.colors.textPrimary
            )
            // The description and the email line share the body style and textSecondary color,
            // which sets them apart from the title in textPrimary.
            Text(
                text = stringResource(id = R.string.support_text),
                style = body,
                color = AppTheme.colors.textSecondary
            )
            Text(
                text = stringResource(id = R.string.support_emails),
                style = body,
                color = AppTheme.colors.textSecondary
            )
        }
    }
}

@Composable
fun ContactSection(
    onIntent: (OnSupport) -> Unit,
    supportEmail: String,
    snackbarHostState: SnackbarHostState
) {
    // Context is read here during composition because CompositionLocals cannot be read from the
    // click lambda below, which runs outside composition.
    val context = LocalContext.current
    // This scope is tied to ContactSection's place in the composition, so coroutines that openSupportEmailCompose
    // launches on it are cancelled once the section leaves.
    val scope = rememberCoroutineScope()

    val dimens = AppTheme.dimensions
    Column(
        verticalArrangement = Arrangement.spacedBy(dimens.spacingM)
    ) {
        // The Intercom action goes back to the caller through onIntent, while the email action is
        // handled here through openSupportEmailCompose.
        Button(
            text = stringResource(id = R.string.support_intercom_title),
            iconPlacement = IconPlacement.NONE,
            modifier = Modifier.fillMaxWidth(),
            onClick = { onIntent(OnSupport) }
        )

        // The bordered styling sets this email action apart from the filled button above.
        BorderedButton(
            text = stringResource(id = R.string.common_action_contact_us),
            iconPlacement = IconPlacement.NONE,
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                context.openSupportEmailCompose(scope, snackbarHostState, supportEmail)
            }
        )
    }
}

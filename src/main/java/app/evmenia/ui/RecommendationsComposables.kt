/*
 * Builds the recommendations screen in Compose. RecommendationsItem stacks an icon, the disclaimer
 * and the content column inside one scrollable, padded column. Every button only sends a
 * RecommendationsIntent through onIntent, so the caller handles all actions. The nullable sync UI
 * state picks the layout. When it is present, a save button tied to its enabled and loading flags
 * appears along with an edit-preferences text button with an arrow. When it is null, a single
 * edit-preferences bordered button appears instead.
 */
package app.evmenia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import app.ui.button.IconPlacement
import app.ui.button.Button
import app.ui.button.BorderedButton
import app.ui.button.TextButton
import co.torravel.mivemex.R
import intents.RecommendationsIntent
import talrotia.RevokedUiState
import app.theme.AppTheme

/**
 * Places the body, the continue button and the trailing button top to bottom, spaced by the
 * theme's medium spacing. The continue button is shown whether or not state is null.
 */
@Composable
fun RecommendationsContent(
    onIntent: (RecommendationsIntent) -> Unit,
    state: RevokedUiState.SyncGympassSubscriptionUiState?
) {
    val dimensions = AppTheme.dimensions

    Column(
        verticalArrangement = Arrangement.spacedBy(dimensions.spacingM),
        horizontalAlignment = Alignment.Start,
    ) {
        RecommendationsBody(onIntent, state)
        Button(
            text = stringResource(R.string.recommendations_continue),
            iconPlacement = IconPlacement.NONE,
            modifier = Modifier.fillMaxWidth(),
            onClick = { onIntent(RecommendationsIntent.Continue) },
        )
        RecommendationsTrailingIcon(onIntent, state)
    }
}

/**
 * The image is decorative, with a null content description, and it scales to fill the width it is
 * given.
 */
@Composable
fun RecommendationsIcon() = Image(
    painterResource(R.drawable.ic_clipboard_check),
    contentDescription = null,
    contentScale = ContentScale.FillWidth,
)

/**
 * Emits the edit-preferences text button only when state is non-null.
 */
@Composable
fun RecommendationsTrailingIcon(
    onIntent: (RecommendationsIntent) -> Unit,
    state: RevokedUiState.SyncGympassSubscriptionUiState?
) {
    // When state is null nothing is emitted here, so the only edit entry point is then the
    // bordered button in RecommendationsBody.
    state?.let {
        TextButton(
            text = stringResource(R.string.accessibility_edit_preferences),
            iconPlacement = IconPlacement.AFTER,
            modifier = Modifier.fillMaxWidth(),
            iconRes = R.drawable.ic_arrow_right,
            onClick = { onIntent(RecommendationsIntent.EditPreferences) },
        )
    }
}

@Composable
fun RecommendationsBody(
    onIntent: (RecommendationsIntent) -> Unit,
    state: RevokedUiState.SyncGympassSubscriptionUiState?,
) {
    // With state present, the save button takes its enabled and loading values from that state.
    state?.let {
        BorderedButton(
            text = stringResource(R.string.strategic_plan_section_my_preferences_save),
            iconPlacement = IconPlacement.NONE,
            modifier = Modifier.fillMaxWidth(),
            enabled = state.enabled,
            loading = state.loading,
            onClick = { onIntent(RecommendationsIntent.SavePreferences) },
        )
    } ?: run {
        // A null state falls back to an edit-preferences button that leaves enabled and loading at
        // the button's own defaults.
        BorderedButton(
            text = stringResource(R.string.accessibility_edit_preferences),
            iconPlacement = IconPlacement.NONE,
            modifier = Modifier.fillMaxWidth(),
            onClick = { onIntent(RecommendationsIntent.EditPreferences) },
        )
    }
}

@Composable
fun RecommendationsItem(
    uiState: RevokedUiState,
    onIntent: (RecommendationsIntent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val dimens = AppTheme.dimensions

    // The scroll modifier comes before padding, so the padding lies inside the scrolling content
    // and scrolls with it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(dimens.spacingXl),
        verticalArrangement = Arrangement.spacedBy(dimens.spacingL),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RecommendationsIcon()
        RecommendationsDisclaimer(uiState.businessName, uiState.externalEntityId)
        // Only the nested sync state is passed on, and its null value is what switches the content
        // layout.
        RecommendationsContent(onIntent, uiState.syncGympassSubscriptionUiState)
    }
}

@Composable
fun RecommendationsDisclaimer(
    businessName: String,
    externalEntityId: Int?,
) {
    // The text is the main disclaimer, a blank line, an optional extra paragraph with its own
    // blank line, and then the footer. With id 13 that gives three paragraphs, and with any other
    // id or null it gives two.
    val disclaimer = buildAnnotatedString {
        append(stringResource(R.string.recommendations_disclaimer, businessName))

        // Two newlines in a row leave an empty line between paragraphs.
        append('\n')
        append('\n')

        // this external entity gets an extra disclaimer paragraph
        if (externalEntityId == 13) {
            append(stringResource(R.string.recommendations_disclaimer_external_entity, businessName))

            append('\n')
            append('\n')
        }

        append(stringResource(R.string.recommendations_disclaimer_footer))
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingM),
        horizontalAlignment = Alignment.Start,
    ) {
        // The title uses the primary text color, and the disclaimer below it uses the secondary
        // color.
        Text(
            text = stringResource(R.string.recommendations_disclaimer_title),
            style = AppTheme.typography.styles.titleSmall,
            color = AppTheme.colors.textPrimary,
        )
        Text(
            text = disclaimer,
            style = AppTheme.typography.styles.bodyMedium,
            color = AppTheme.colors.textSecondary,
        )
    }
}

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
import buttons.IconPosition
import buttons.PrimaryButton
import buttons.SecondaryButton
import buttons.TertiaryButton
import co.torravel.mivemex.R
import designsystem.appColors
import designsystem.appDimens
import designsystem.appTypography
import intents.RecommendationsIntent
import talrotia.RevokedUiState
import theme.currentDimens

@Composable
fun RecommendationsContent(
    onIntent: (RecommendationsIntent) -> Unit,
    state: RevokedUiState.SyncGympassSubscriptionUiState?
) {
    val dimensions = currentDimens()

    Column(
        verticalArrangement = Arrangement.spacedBy(dimensions.spacingM),
        horizontalAlignment = Alignment.Start,
    ) {
        RecommendationsBody(onIntent, state)
        PrimaryButton(
            text = stringResource(R.string.recommendations_continue),
            iconPosition = IconPosition.NONE,
            modifier = Modifier.fillMaxWidth(),
            onClick = { onIntent(RecommendationsIntent.Continue) },
        )
        RecommendationsTrailingIcon(onIntent, state)
    }
}

/**
 * Decorative image. A null contentDescription keeps it out of accessibility announcements.
 */
@Composable
fun RecommendationsIcon() = Image(
    painterResource(R.drawable.ic_clipboard_check),
    contentDescription = null,
    contentScale = ContentScale.FillWidth,
)

@Composable
fun RecommendationsTrailingIcon(
    onIntent: (RecommendationsIntent) -> Unit,
    state: RevokedUiState.SyncGympassSubscriptionUiState?
) {
    // Shown only for a non-null state, paired with the save button in RecommendationsBody.
    state?.let {
        TertiaryButton(
            text = stringResource(R.string.accessibility_edit_preferences),
            iconPosition = IconPosition.AFTER,
            modifier = Modifier.fillMaxWidth(),
            icon = R.drawable.ic_arrow_right,
            onClick = { onIntent(RecommendationsIntent.EditPreferences) },
        )
    }
}

@Composable
fun RecommendationsBody(
    onIntent: (RecommendationsIntent) -> Unit,
    state: RevokedUiState.SyncGympassSubscriptionUiState?,
) {
    // With a state, this button saves preferences and editing moves to the trailing tertiary
    // button. With null, this button edits and nothing trails. Either way, edit preferences
    // appears exactly once.
    state?.let {
        SecondaryButton(
            text = stringResource(R.string.strategic_plan_section_my_preferences_save),
            iconPosition = IconPosition.NONE,
            modifier = Modifier.fillMaxWidth(),
            enabled = state.enabled,
            loading = state.loading,
            onClick = { onIntent(RecommendationsIntent.SavePreferences) },
        )
    } ?: run {
        SecondaryButton(
            text = stringResource(R.string.accessibility_edit_preferences),
            iconPosition = IconPosition.NONE,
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
    val dimens = currentDimens()

    // verticalScroll comes before padding, so the padding sits inside the scrollable content and
    // scrolls with it.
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
        // Only syncGympassSubscriptionUiState decides which buttons appear, and it may be null.
        RecommendationsContent(onIntent, uiState.syncGympassSubscriptionUiState)
    }
}

@Composable
fun RecommendationsDisclaimer(
    businessName: String,
    externalEntityId: Int?,
) {
    val disclaimer = buildAnnotatedString {
        append(stringResource(R.string.recommendations_disclaimer, businessName))

        // Two newlines leave a blank line between paragraphs of the single annotated text.
        append('\n')
        append('\n')

        // this external entity gets an extra disclaimer paragraph
        if (externalEntityId == 13) {
            append(stringResource(R.string.recommendations_disclaimer_external_entity, businessName))

            // Keeps the footer a separate paragraph after the extra text. Without this block, the
            // footer follows the main disclaimer directly.
            append('\n')
            append('\n')
        }

        append(stringResource(R.string.recommendations_disclaimer_footer))
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(appDimens().spacingM),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.recommendations_disclaimer_title),
            style = appTypography().styles.titleSmall,
            color = appColors().textPrimary,
        )
        Text(
            text = disclaimer,
            style = appTypography().styles.bodyMedium,
            color = appColors().textSecondary,
        )
    }
}

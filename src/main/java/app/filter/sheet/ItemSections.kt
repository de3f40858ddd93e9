/*
 * Lays out one search result card. ItemSurface draws a clickable themed surface with an optional
 * corner badge. ItemSection stacks a thumbnail row above a wrapping row of tag chips, and
 * ItemThumbnailRow pairs a gender-tinted square image with ItemSummary's text lines. All data
 * comes from one SydaFenResultUiState passed down unchanged. The only local state is the badge
 * height measured in ItemSurface, which feeds back into the card's top padding on the next layout
 * pass.
 */
package app.filter.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import co.torravel.mivemex.R
import co.torravel.mivemex.enums.Gender
import app.image2.ImageShape
import app.image2.UiDrawableImage
import sydafen.SydaFenResultUiState
import app.theme.AppTheme
import app.ui.badge.CornerBadge
import app.ui.components.HeaderText
import app.ui.components.RatingText
import app.ui.components.StyledText

/**
 * The column has outer padding of spacingM and puts spacingS between the two rows; tags are styled
 * with the theme's searchResultText.
 */
@Composable
fun ItemSection(
    modifier: Modifier,
    uiState: SydaFenResultUiState
) {
    val dimens = AppTheme.dimensions
    val typography = AppTheme.typography
    return Column(
        modifier = modifier.padding(dimens.spacingM),
        verticalArrangement = Arrangement.spacedBy(dimens.spacingS)
    ) {
        ItemThumbnailRow(uiState)
        TagRow(
            uiState.tags,
            typography.text.searchResultText
        )
    }
}

@Composable
fun ItemThumbnailRow(uiState: SydaFenResultUiState) {
    val dimens = AppTheme.dimensions
    Row(
        horizontalArrangement = Arrangement.spacedBy(dimens.spacingS)
    ) {
        val avatar = uiState.uiDrawable
        val colors = AppTheme.colors
        // The image tint is primary for MALE and secondary for FEMALE; any other gender value
        // falls back to neutral.
        val color =
            when (uiState.gender) {
                Gender.MALE -> colors.primary
                Gender.FEMALE -> colors.secondary
                else -> colors.neutral
            }
        UiDrawableImage(
            avatar,
            ImageShape.SQUARE,
            modifier = Modifier.height(90.dp),
            color
        )
        // weight(1f) gives the summary all the row width left over after the 90 dp image and the
        // spacingS gap.
        ItemSummary(modifier = Modifier.weight(1f), uiState)
    }
}

@Composable
fun ItemSummary(modifier: Modifier, uiState: SydaFenResultUiState) {
    // The flag is keyed on uiState, so a new state object rebuilds it; it decides whether the
    // language line is shown.
    val hasLanguages by remember(uiState) { derivedStateOf { uiState.language != null } }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingXs)
    ) {
        HeaderText(uiState.professionalName) { }
        RatingText(
            uiState.rating,
            AppTheme.typography.text.h6,
            AppTheme.colors.textPrimary,
            numberOfReviews = uiState.numberOfReviews
        )
        // The availability line is always shown, unlike the language line below.
        StyledText(
            icon = R.drawable.ic_small_mood_200,
            text = uiState.availability,
            style = AppTheme.typography.text.h6,
            textColor = AppTheme.colors.textPrimary,
            lightColor = AppTheme.colors.iconSecondary
        )
        if (hasLanguages) {
            StyledText(
                icon = R.drawable.ic_small_globe_200,
                text = uiState.language,
                style = AppTheme.typography.text.h6,
                textColor = AppTheme.colors.textPrimary,
                lightColor = AppTheme.colors.iconSecondary
            )
        }
    }
}

@Composable
fun ItemSurface(
    uiState: SydaFenResultUiState,
    index: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    Box(modifier = modifier) {
        // Measured height of the badge; the card is shifted down by half of it
        val badgeHeight = remember { mutableIntStateOf(0) }
        // Until the badge is measured, badgeHeight is 0, so the first frame has no top padding.
        // Once onSizeChanged stores, say, 48 px at density 2, the padding becomes 24 dp / 2 = 12
        // dp, which puts the card's top edge at the badge's vertical middle. Indication is null,
        // so taps show no ripple, and the passed interactionSource lets the caller observe
        // presses. Only the card is clickable, not the badge.
        Surface(
            modifier = Modifier
                .padding(top = with(LocalDensity.current) { badgeHeight.intValue.toDp() } / 2)
                .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
            color = AppTheme.colors.surface,
            shape = AppTheme.shapes.large
        ) {
            ConstraintLayout {
                ItemSection(modifier = Modifier, uiState = uiState)
            }
        }
        // The badge is composed after the Surface in the same Box, so it draws over the card's
        // top-start corner, inset by spacingM. When this flag is false the badge is not composed,
        // and badgeHeight keeps its last value.
        if (uiState.bestPofessional) {
            CornerBadge(
                modifier = Modifier
                    .onSizeChanged { badgeHeight.intValue = it.height }
                    .padding(start = AppTheme.dimensions.spacingM),
                color = AppTheme.colors.badge
            ) { }
        }
    }
}

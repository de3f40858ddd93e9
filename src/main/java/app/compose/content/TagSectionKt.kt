/*
 * Builds a recommendation card for a professional: a header with a 70dp image beside the name,
 * rating and availability, then a row of tag chips, then a full-width button along the bottom.
 * ResponsiveRecommendationLayout is the outermost composable here. It checks the available width
 * and passes a compact flag down through RecommendationTagsSection to OverviewInfoColumn, where
 * the flag sets how many lines the availability text takes. The button's click is passed up
 * unchanged as onToggleExpanded.
 */
package app.compose.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.R as UiR
import ui.state.UiState.AppointmentsUiState.ProfessionalsRecommendations.Recommendation
import ui.state.UiState.AppointmentsUiState.ProfessionalsRecommendations.RecommendationTag
import app.theme.AppTheme
import app.ui.layout.FlowRowLayout
import app.ui.button.TextButton
import app.ui.button.IconPlacement
import app.ui.modifier.softShadow
import app.image2.UiDrawableImage
import app.image2.ImageShape
import app.ui.text.ratingText
import app.ui.text.styledText
import app.ui.text.titleText

/**
 * The header and tags sit inside a padded column, while the button sits outside that padding so it
 * reaches the card's edges.
 */
@Composable
fun RecommendationTagsSection(
    modifier: Modifier,
    recommendation: Recommendation,
    isExpanded: Boolean,
    onToggleExpanded: () -> Unit
) {
    Column(modifier = modifier) {
        Column(
            modifier = Modifier.padding(AppTheme.dimensions.spacingM),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingS + AppTheme.dimensions.spacingXs)
        ) {
            RecommendationHeader(recommendation, isExpanded)
            RecommendationTagList(tags = recommendation.tags, textStyle = AppTheme.typography.body.book)
        }
        ExpandButton(modifier = Modifier.fillMaxWidth(), onClick = onToggleExpanded)
    }
}

@Composable
fun RecommendationHeader(
    recommendation: Recommendation,
    isExpanded: Boolean
) {
    Row(horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingS)) {
        UiDrawableImage(
            drawable = recommendation.uiDrawable,
            shape = ImageShape.SQUARE,
            modifier = Modifier
                .size(70.dp),
            backgroundColor = AppTheme.colors.imageBackground
        )

        // weight(1f) gives the column all the row width left after the 70dp image and the spacingS
        // gap.
        OverviewInfoColumn(
            modifier = Modifier.weight(1f),
            recommendation = recommendation,
            isExpanded = isExpanded
        )
    }
}

@Composable
fun OverviewInfoColumn(
    modifier: Modifier,
    recommendation: Recommendation,
    isExpanded: Boolean
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingS)
    ) {
        titleText(text = recommendation.professionalName)

        ratingText(
            value = recommendation.rating,
            textStyle = AppTheme.typography.body.book,
            color = AppTheme.colors.textSecondary
        )

        // Min and max lines are set equal, which fixes the height: two lines when expanded and one
        // otherwise, so short availability text still takes the same space.
        styledText(
            // drawable resource id of the leading icon
            icon = UiR.drawable.ic_md3_calendar_today,
            tint = AppTheme.colors.iconSecondary,
            text = recommendation.availability,
            textStyle = AppTheme.typography.body.book,
            color = AppTheme.colors.textSecondary,
            maxLines = if (isExpanded) 2 else 1,
            minLines = if (isExpanded) 2 else 1
        )
    }
}

@Composable
fun RecommendationTagList(
    tags: List<RecommendationTag>,
    textStyle: TextStyle
) {
    // Chips appear in list order with spacingXs between them horizontally. An empty tag list
    // produces no chips.
    FlowRowLayout(
        horizontalSpacing = AppTheme.dimensions.spacingXs
    ) {
        tags.forEach { tag ->
            RecommendationTagChip(
                tag = tag,
                textStyle = textStyle
            )
        }
    }
}

@Composable
fun RecommendationTagChip(
    tag: RecommendationTag,
    textStyle: TextStyle,
    modifier: Modifier = Modifier
) {
    // The chip's content color comes from tag.resolveColor(). The Text inside uses that color when
    // neither the Text nor its style sets one.
    Surface(
        modifier = modifier.softShadow(
            elevation = 12.dp,
            ambientColor = Color.Black.copy(alpha = 0.05f),
            spotColor = Color.Black.copy(alpha = 0.05f)
        ),
        shape = AppTheme.shapes.pill,
        color = Color.White.copy(alpha = 0.8f),
        contentColor = tag.resolveColor()
    ) {
        Box(modifier = Modifier.padding(AppTheme.dimensions.spacingS)) {
            // Each chip keeps to one line, so a long tag name does not make the chip taller.
            Text(
                text = tag.name,
                maxLines = 1,
                style = textStyle
            )
        }
    }
}

@Composable
fun ResponsiveRecommendationLayout(
    recommendation: Recommendation,
    onToggleExpanded: () -> Unit,
    modifier: Modifier = Modifier
) {
    // BoxWithConstraints supplies maxWidth, the width this card may take, which drives the compact
    // check.
    BoxWithConstraints {
        // Narrower than the breakpoint dimension resource counts as compact
        val isCompactLayout = maxWidth < dimensionResource(2131165505)

        Surface(
            modifier = modifier,
            shape = AppTheme.shapes.card,
            color = AppTheme.colors.cardBackground
        ) {
            RecommendationTagsSection(
                modifier = Modifier,
                recommendation = recommendation,
                isExpanded = isCompactLayout,
                onToggleExpanded = onToggleExpanded
            )
        }
    }
}

@Composable
fun ExpandButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    TextButton(
        // string and drawable resource ids of the label and trailing icon
        text = stringResource(R.string.schedule_an_appointment),
        iconPlacement = IconPlacement.AFTER,
        modifier = modifier,
        icon = UiR.drawable.ic_figma_arrow_right_alt,
        onClick = onClick,
        shape = AppTheme.shapes.card.copy(topStart = ZeroCornerSize, topEnd = ZeroCornerSize)
    )
}

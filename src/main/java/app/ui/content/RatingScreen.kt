package app.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.designsystem.DesignTheme
import app.elevation.rememberElevationState
import app.state.ElevationState
import app.theme.AppTheme
import app.ui.icons.EntryIcon
import app.ui.image.ImageShape
import app.ui.image.ShapedImage
import app.ui.layout.FlowRow
import app.ui.rating.StarRating
import app.ui.rating.config.RatingAnimation
import app.ui.rating.config.RatingSizing
import app.ui.rating.config.RatingStyle
import java.text.DecimalFormat
import java.text.Format
import schedule.action.CalendarAction
import alrevio.ScoreCardUiState

/**
 * Only the bottom corners of the score card use this radius; the top corners stay square.
 */
val CornerRadius = 20.dp

/**
 * Composable function to display a score card.
 *
 * This function shows a card with rounded bottom corners containing an image, the title,
 * the score and the list of entries.
 *
 * @param uiState The UI state for the score card.
 * @param modifier Modifier for layout adjustments.
 * @param elevationState Holds the shadow elevation of the card.
 * @param onAction Callback to handle calendar actions.
 */
@Composable
fun ScoreCard(
    uiState: ScoreCardUiState.Loaded,
    modifier: Modifier = Modifier,
    elevationState: ElevationState = rememberElevationState(),
    onAction: (CalendarAction) -> Unit = {},
) {
    val cornerRadius = CornerRadius

    // The shadow elevation is read from the state during composition, so a change to it recomposes
    // the card.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(0.dp, 0.dp, cornerRadius, cornerRadius),
        color = AppTheme.colors.surface,
        shadowElevation = elevationState.elevation.value,
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = DesignTheme.dimensions.screenPadding,
                        vertical = DesignTheme.dimensions.small,
                    ),
                horizontalArrangement = Arrangement.spacedBy(DesignTheme.dimensions.medium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ShapedImage(
                    image = uiState.image,
                    shape = ImageShape.SQUARE,
                    modifier = Modifier.size(94.dp),
                )
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(DesignTheme.dimensions.small),
                ) {
                    Text(
                        text = uiState.title,
                        style = DesignTheme.typography.title.small,
                        color = DesignTheme.colors.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    ScoreText(
                        score = uiState.score,
                        style = DesignTheme.typography.body.medium,
                        color = DesignTheme.colors.onSurfaceVariant,
                        suffix = uiState.scoreSuffix,
                    )
                    ItemList(
                        entries = uiState.entries,
                        onAction = onAction,
                    )
                }
            }
            // Leaves space below the content row, inside the surface, above the rounded bottom
            // edge.
            Spacer(modifier = Modifier.height(DesignTheme.dimensions.large))
        }
    }
}

/**
 * Composable function to display a score with optional additional information.
 *
 * This function shows the score as stars and as text, and optionally a suffix in parentheses.
 *
 * @param score The score to be displayed.
 * @param style Text style for the score.
 * @param color Color of the score text.
 * @param modifier Modifier for layout adjustments.
 * @param suffix Optional suffix to be displayed next to the score.
 */
@Composable
fun ScoreText(
    score: Float?,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
    suffix: Int? = null,
) {
    // The pattern keeps at most one fractional digit and drops a trailing zero, using the default
    // rounding mode and the default locale's decimal separator. For example, 4.0 gives "4" and
    // 4.36 gives "4.4". It is remembered so the formatter is not rebuilt on every recomposition.
    val format: Format = remember {
        DecimalFormat(
            "#.#" // remove trailing zeros
        )
    }

    val spacing = AppTheme.dimensions.spacingS

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // read-only star display of the score
        StarRating(
            value = score ?: 0f,
            size = 18.dp,
            style = RatingStyle.Default,
            animation = RatingAnimation.None,
            numOfStars = 5,
            spaceBetween = AppTheme.dimensions.spacing2xs,
            sizing = RatingSizing.Unconstrained,
            enabled = false,
            onValueChange = {},
        )

        // A null score shows "N/A" as text, while the stars above show zero. A score of 3.5 shows
        // "3.5/5".
        val text = score?.let {
            format.format(score) + "/5"
        } ?: "N/A"

        Text(
            text = text,
            style = style,
            color = color
        )

        // When the suffix is null, no parentheses are shown at all. A suffix of 0 still shows
        // "(0)".
        suffix?.let {
            Text(
                text = "(${suffix})",
                style = style,
                color = color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * Composable function to display a clickable icon on a shaped background.
 *
 * @param icon The icon to display.
 * @param onBack Callback invoked when the icon is clicked.
 */
@Composable
fun BackButtonBar(
    icon: EntryIcon,
    onBack: () -> Unit
) {
    // Clip comes before background and clickable, so both the fill and the click ripple are
    // limited to the small shape. The background can therefore use a plain rectangle.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .clip(AppTheme.shapes.small)
            .background(AppTheme.colors.surfaceVariant, RectangleShape)
            .clickable { onBack() },
        contentAlignment = Alignment.Center
    ) {
        // The 6.dp padding sits inside the 32.dp size, so the icon is drawn at 20.dp within a
        // 32.dp target.
        Icon(
            painter = painterResource(icon.iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .padding(6.dp),
            tint = AppTheme.colors.onSurfaceVariant,
        )
    }
}

/**
 * Composable function to display a list of entries.
 *
 * This function shows the entries' icons in a flow row with spacing between items.
 * Each entry is rendered using the `BackButtonBar` composable.
 *
 * @param entries The list of entries to display.
 * @param onAction Callback to handle calendar actions.
 */
@Composable
fun ItemList(
    entries: List<ScoreCardUiState.Loaded.ProfessionalModel>,
    onAction: (CalendarAction) -> Unit,
) {
    FlowRow(
        spacing = AppTheme.dimensions.spacingXs
    ) {
        // Each icon sends a Select action carrying its own entry. An empty list renders an empty
        // row.
        entries.forEach { professional ->
            BackButtonBar(
                icon = professional.icon,
                onBack = { onAction(CalendarAction.Select(professional)) },
            )
        }
    }
}

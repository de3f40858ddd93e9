/*
 * Builds review buttons that share one rounded, bordered Surface wrapper. The icon variant and the
 * text variant each add selectable semantics with no indication, then hand drawing to
 * BaseReviewButton. That wrapper picks the border and fill from the selected flag and dims
 * disabled buttons. Callers own the selected state and change it in onClick.
 */
package app.consent.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import colors.ReviewButtonColors

/**
 * Shared wrapper that draws colors from a ReviewButtonColors for either state and centers the
 * content with vertical padding.
 */
@Composable
internal fun BaseReviewButton(
    modifier: Modifier = Modifier,
    colors: ReviewButtonColors,
    enabled: Boolean,
    selected: Boolean,
    content: @Composable BoxScope.() -> Unit,
) {
    // The border stays 2.dp in both states, so only its color marks selection and the size never
    // shifts.
    val border = BorderStroke(2.dp, if (selected) colors.selectedBorderColor else colors.borderColor)
    val containerColor = if (selected) colors.selectedContainerColor else colors.containerColor
    // The minimum size is 35.dp by 40.dp, and larger content can grow past it. A disabled button
    // is drawn at half opacity but keeps its layout space.
    Surface(
        modifier = modifier
            .defaultMinSize(minWidth = 35.dp, minHeight = 40.dp)
            .alpha(if (enabled) 1.0f else 0.5f),
        shape = AppTheme.shapes.medium,
        color = containerColor,
        border = border,
    ) {
        Box(
            modifier = Modifier.padding(vertical = AppTheme.dimensions.spacing3xs),
            contentAlignment = Alignment.Center,
        ) {
            content()
        }
    }
}

/**
 * Icon button that highlights while pressed. The icon's contentDescription is null.
 */
@Composable
internal fun selectableButton(
    iconRes: Int,
    modifier: Modifier = Modifier,
    colors: EmojiButtonColors = EmojiButtonColors(
        AppTheme.colors.surface,
        AppTheme.colors.accent,
        AppTheme.colors.outline,
        AppTheme.colors.accent,
        Color.Unspecified,
        AppTheme.colors.accentSecondary,
    ),
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    selected: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // The same interaction source is passed to selectable below, so touches on the button drive
    // this pressed state.
    val isPressed by interactionSource.collectIsPressedAsState()
    // The tint follows only selected, not pressed, so a pressed but unselected button keeps
    // contentColor over the highlighted border and fill.
    val tint = if (selected) colors.selectedContentColor else colors.contentColor
    BaseReviewButton(
        modifier = modifier.selectable(
            selected = selected,
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClick = onClick,
        ),
        colors = colors,
        enabled = enabled,
        // A pressed button is highlighted like a selected one.
        selected = selected || isPressed,
    ) {
        // The 25.dp icon sits inside the 40.dp minimum height, with padding around it.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(25.dp),
            tint = tint,
        )
    }
}

/**
 * Text variant that, unlike the icon button, does not read press state, so only selected switches
 * the border and fill.
 */
@Composable
internal fun selectableTextButton(
    text: String,
    modifier: Modifier = Modifier,
    colors: ReviewTextButtonColors = ReviewTextButtonColors(
        AppTheme.colors.textPrimary,
        AppTheme.colors.outline,
        AppTheme.colors.accent,
        Color.Unspecified,
        AppTheme.colors.accentSecondary,
    ),
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    selected: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    BaseReviewButton(
        modifier = modifier.selectable(
            selected = selected,
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClick = onClick,
        ),
        colors = colors,
        enabled = enabled,
        selected = selected,
    ) {
        // The text always uses contentColor whatever the selection, and Clip cuts overflowing text
        // at the edge instead of adding an ellipsis.
        Text(
            text = text,
            modifier = Modifier.padding(
                horizontal = AppTheme.dimensions.spacing2xs,
                vertical = AppTheme.dimensions.spacingXs,
            ),
            color = colors.contentColor,
            overflow = TextOverflow.Clip,
            style = AppTheme.typography.body.medium,
        )
    }
}

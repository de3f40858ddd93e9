/*
 * Draws round icon buttons in four variants that differ only in how they pick container and icon
 * colors. Each variant builds its modifier with buttonModifier: the caller's modifier, then outer
 * padding, then a click handler with no ripple indication. It then hands the result to
 * IconButtonSurface, which draws a circle with no elevation or border and a centered icon inset by
 * the inner padding. The interactionSource passed to buttonModifier is the one clickable reports
 * presses to, so ToggleButton must read its pressed state from that same instance.
 */
package app.ui.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsPressedAsState
import app.compose.withShadow
import app.theme.AppTheme

/**
 * Elevation is zero and the border is null, so the look comes only from backgroundColor and tint.
 * The modifier, including padding and click handling, is applied to the Surface itself, so the
 * clickable area is the whole circle.
 */
@Composable
fun IconButtonSurface(
    modifier: Modifier,
    backgroundColor: Color,
    padding: ButtonPaddingValues,
    tint: Color,
    iconRes: Int
) =
    Surface(
        modifier,
        shape = CircleShape,
        color = backgroundColor,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = null
    ) {
        Box(contentAlignment = Alignment.Center) {
            // A null contentDescription marks the icon as decorative, so accessibility services do
            // not announce it. The inner padding sits inside the circle, while the outer padding
            // from buttonModifier sits outside it.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.then(Modifier.padding(padding.innerPadding)),
                tint = tint
            )
        }
    }

// Icon button without a container color; the icon color depends on enabled
@Composable
fun Button(
    iconRes: Int,
    padding: ButtonPaddingValues,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: GhostButtonIconColor = GhostButtonIconColor(
        AppTheme.themeLocal01.current.primary,
        AppTheme.themeLocal01.current.onPrimary
    )
) {
    // The color changes only with the enabled flag. Pressing the button does not change it,
    // because nothing here reads the interaction source.
    val iconColor = if (enabled) colors.defaultIconColor else colors.disabledIconColor

    // Color.Unspecified is passed as the container color, so only the tinted icon sets the look.
    IconButtonSurface(
        buttonModifier(modifier, padding, interactionSource, onClick, enabled),
        Color.Unspecified,
        padding,
        iconColor,
        iconRes
    )
}


// Icon button with a filled container and an untinted icon
@Composable
fun IconButton(
    iconRes: Int,
    padding: ButtonPaddingValues,
    modifier: Modifier = Modifier,
    colors: OneToneButtonIconColor = OneToneButtonIconColor(
        AppTheme.themeLocal01.current.surface
    ),
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // An unspecified tint makes Icon apply no color filter, so the drawable keeps its own colors.
    IconButtonSurface(
        buttonModifier(modifier, padding, interactionSource, onClick, enabled),
        colors.backgroundColor,
        padding,
        Color.Unspecified,
        iconRes
    )
}


// Icon button whose container color and shadow follow the pressed state
@Composable
fun ToggleButton(
    iconRes: Int,
    padding: ButtonPaddingValues,
    modifier: Modifier = Modifier,
    colors: ShadowButtonIconColor = ShadowButtonIconColor(
        Color.Unspecified,
        Color.Unspecified,
        AppTheme.themeLocal01.current.primary
    ),
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // The press events that clickable sends to this same interactionSource drive this value. It is
    // true only while a press is held. It stays false when enabled is false, because a disabled
    // clickable reports no presses.
    val isOn by interactionSource.collectIsPressedAsState()
    val baseModifier = buttonModifier(modifier, padding, interactionSource, onClick, enabled)

    // The shadow follows the same pressed flag as the container color and uses CircleShape to
    // match the Surface outline.
    val shadowModifier = baseModifier.withShadow(isOn, CircleShape)

    IconButtonSurface(
        shadowModifier,
        if (isOn) colors.pressedContainerColor else colors.defaultContainerColor,
        padding,
        colors.iconColor,
        iconRes
    )
}

// Icon button with a container color and a tinted icon
@Composable
fun BorderButton(
    iconRes: Int,
    padding: ButtonPaddingValues,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: TwoToneButtonIconColor = TwoToneButtonIconColor(
        AppTheme.themeLocal01.current.secondary,
        AppTheme.themeLocal01.current.surface
    ),
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Here onClick has no default, so the click handler from buttonModifier is always attached.
    IconButtonSurface(
        buttonModifier(modifier, padding, interactionSource, onClick, enabled),
        colors.backgroundColor,
        padding,
        colors.iconColor,
        iconRes
    )
}

// Applies the outer padding, then a click handler when onClick is given
fun buttonModifier(
    modifier: Modifier,
    padding: ButtonPaddingValues,
    interactionSource: MutableInteractionSource,
    onClick: (() -> Unit)?,
    enabled: Boolean
) = modifier.then(
    Modifier.padding(padding.outerPadding)
        .then(
            if (onClick != null) Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick
            ) else Modifier
        )
)

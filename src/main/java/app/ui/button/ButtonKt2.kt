/*
 * Composable buttons. The state-aware Button picks background, border and text colours from the
 * enabled flag and the pressed state, and builds the background, border, click and padding
 * modifiers. It then hands off to the layout Button, which draws either a progress indicator or an
 * icon-and-label row. Button, ToggleButton, BorderedButton and OutlinedButton fill in theme
 * colours and call the state-aware overload, while TextButton calls the layout overload directly
 * with no fill or border. Pressed state comes from the MutableInteractionSource that is also given
 * to clickable, so both must use the same source object.
 */
package app.ui.button

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.withShadow
import app.theme.AppTheme

@Composable
fun Button(
    text: String,
    iconPlacement: IconPlacement,
    enabled: Boolean,
    loading: Boolean,
    overflow: TextOverflow,
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    checkedColor: Color = color,
    backgroundColor: Color = AppTheme.colors.primary,
    checkedBackgroundColor: Color = AppTheme.colors.primaryDark,
    borderColor: Color = backgroundColor,
    checkedBorderColor: Color = checkedBackgroundColor,
    backgroundColorDisabled: Color = AppTheme.colors.disabledBackground,
    colorDisabled: Color = AppTheme.colors.disabledContent,
    @DrawableRes iconRes: Int = 0,
    onClick: () -> Unit = {},
    interactionSource: MutableInteractionSource,
    shape: Shape,
    alignment: ButtonAlignment = ButtonAlignment.CENTER,
) {

    // This reads the same interactionSource passed to clickable below, so a press recomposes with
    // the checked colours. Because indication is null, the colour change is the only press
    // feedback.
    val isToggled by interactionSource.collectIsPressedAsState()

    // Disabled colors take precedence over the toggled ones.
    val selectedBackgroundColor = when {
        !enabled -> backgroundColorDisabled
        isToggled -> checkedBackgroundColor
        else -> backgroundColor
    }

    val selectedBorderColor = when {
        // When disabled, the border takes the resolved disabled background, so it blends into the
        // fill. For example, enabled=false while pressed gives backgroundColorDisabled for both
        // background and border, and checkedBorderColor is ignored.
        !enabled -> selectedBackgroundColor
        isToggled -> checkedBorderColor
        else -> borderColor
    }

    // For example, with enabled=true and a press, the label takes checkedColor. That defaults to
    // color, so the text only changes if a caller supplies its own checkedColor.
    val textColor = when {
        !enabled -> colorDisabled
        isToggled -> checkedColor
        else -> color
    }

    // Clicks are turned off while loading, but the colours still follow the enabled flag alone, so
    // a loading button keeps its enabled look. The padding comes after clickable, so the padded
    // area also responds to taps.
    Button(
        text = text,
        iconRes = iconRes,
        iconPlacement = iconPlacement,
        color = textColor,
        overflow = overflow,
        modifier = modifier
            .background(selectedBackgroundColor, shape)
            .border(2.dp, selectedBorderColor, shape)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled && !loading,
                onClick = onClick
            )
            .padding(horizontal = AppTheme.dimensions.spacingM),
        alignment = alignment,
        loading = loading
    )
}

/**
 * This overload lays out and styles the content only. It never handles clicks, so callers attach
 * them through the modifier. An iconRes of 0 means no icon.
 */
@Composable
fun Button(
    text: String,
    @DrawableRes iconRes: Int,
    iconPlacement: IconPlacement,
    color: Color,
    overflow: TextOverflow,
    modifier: Modifier = Modifier,
    alignment: ButtonAlignment = ButtonAlignment.CENTER,
    loading: Boolean = false
) {

    // The Box is at least 40dp tall. Its content is placed by the alignment property of the given
    // ButtonAlignment, and the progress indicator uses the same placement.
    Box(
        modifier = modifier
            .defaultMinSize(minHeight = 40.dp),
        contentAlignment = alignment.alignment
    ) {

        if (loading) {
            // The indicator is 20dp, the same as ButtonIcon, and takes the resolved label colour
            // so it matches the text in every state.
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = color,
                strokeWidth = 2.dp,
                strokeCap = StrokeCap.Round
            )
        }

        // The label is hidden while the progress indicator is shown.
        AnimatedVisibility(
            visible = !loading,
            enter = EnterTransition.None,
            exit = ExitTransition.None
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // An icon is drawn only when iconRes is nonzero and the placement matches this
                // side. With IconPlacement.NONE or iconRes 0, only the text appears. Before the
                // label, the gap is end padding of spacingS.
                if (iconRes != 0 && iconPlacement == IconPlacement.BEFORE) {
                    ButtonIcon(
                        iconRes = iconRes,
                        color = color,
                        modifier = Modifier.padding(end = AppTheme.dimensions.spacingS)
                    )
                }

                // The label is one line, and overflow decides how longer text is cut. Every
                // wrapper here defaults overflow to TextOverflow.Clip.
                Text(
                    text = text,
                    color = color,
                    overflow = overflow,
                    maxLines = 1,
                    style = AppTheme.typography.button.sizeSm
                )

                // After the label, the gap moves to start padding so the spacing stays between the
                // icon and the text.
                if (iconRes != 0 && iconPlacement == IconPlacement.AFTER) {
                    ButtonIcon(
                        iconRes = iconRes,
                        color = color,
                        modifier = Modifier.padding(start = AppTheme.dimensions.spacingS)
                    )
                }
            }
        }
    }
}

/**
 * The icon is decorative (contentDescription null), sized 20dp and tinted with the given colour.
 * The modifier passed in is applied before the size.
 */
@Composable
fun ButtonIcon(
    @DrawableRes iconRes: Int,
    color: Color,
    modifier: Modifier = Modifier,
) {
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = modifier
            .size(20.dp),
        tint = color
    )
}

/**
 * TextButton has no background, border or disabled colours. The label keeps the same colour
 * whatever the enabled or pressed state, and enabled=false only blocks clicks. It also never shows
 * loading, because the layout overload's default is false.
 */
@Composable
fun TextButton(
    text: String,
    iconPlacement: IconPlacement,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = AppTheme.colors.textLink,
    @DrawableRes iconRes: Int = 0,
    onClick: () -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    alignment: ButtonAlignment = ButtonAlignment.CENTER,
    overflow: TextOverflow = TextOverflow.Clip,
) {

    Button(
        text = text,
        iconRes = iconRes,
        iconPlacement = iconPlacement,
        color = color,
        overflow = overflow,
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick
            )
            .padding(end = AppTheme.dimensions.spacingS),
        alignment = alignment
    )
}

/**
 * Alignment is always CENTER here, and the disabled colours come from the theme defaults.
 * checkedColor falls back to Color.White, so the label does not change when pressed.
 */
@Composable
fun Button(
    text: String,
    iconPlacement: IconPlacement,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.primary,
    checkedBackgroundColor: Color = AppTheme.colors.primaryDark,
    enabled: Boolean = true,
    loading: Boolean = false,
    @DrawableRes iconRes: Int = 0,
    onClick: () -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = AppTheme.shapes.rounded12,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    // This overload fixes the text colour to Color.White. Border colours fall back to the background
    // colours.
    Button(
        text = text,
        iconPlacement = iconPlacement,
        enabled = enabled,
        loading = loading,
        overflow = overflow,
        modifier = modifier,
        color = Color.White,
        backgroundColor = backgroundColor,
        checkedBackgroundColor = checkedBackgroundColor,
        iconRes = iconRes,
        onClick = onClick,
        interactionSource = interactionSource,
        shape = shape,
    )
}

/**
 * ToggleButton takes every colour from ButtonTextColors. Neither border colour is passed, so both
 * fall back to the container colours. checkedColor falls back to defaultTextColor, so only the
 * container colour changes on press.
 */
@Composable
fun ToggleButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    iconPlacement: IconPlacement = IconPlacement.NONE,
    @DrawableRes iconRes: Int = 0,
    colors: ButtonTextColors = DefaultButtonColors(),
    shape: Shape = AppTheme.shapes.rounded12,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    // This reads the same interactionSource as the inner Button, so the shadow state and the
    // pressed colours switch together.
    val isSelected by interactionSource.collectIsPressedAsState()

    // withShadow gets the pressed flag and the shape only while enabled. A disabled button
    // receives the caller's modifier unchanged.
    val shadowModifier = if (enabled) {
        modifier.withShadow(isSelected, shape)
    } else {
        modifier
    }

    Button(
        text = text,
        iconPlacement = iconPlacement,
        enabled = enabled,
        loading = loading,
        overflow = overflow,
        modifier = shadowModifier,
        color = colors.defaultTextColor,
        backgroundColor = colors.defaultContainerColor,
        checkedBackgroundColor = colors.pressedContainerColor,
        backgroundColorDisabled = colors.disabledBackgroundColor,
        colorDisabled = colors.disabledContentColor,
        iconRes = iconRes,
        onClick = onClick,
        interactionSource = interactionSource,
        shape = shape,
    )
}

/**
 * textAlign is forwarded as the content alignment. No border colours are passed, so the border
 * matches the background in every state.
 */
@Composable
fun BorderedButton(
    text: String,
    iconPlacement: IconPlacement,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.secondary,
    checkedBackgroundColor: Color = AppTheme.colors.secondaryDark,
    color: Color = AppTheme.colors.primaryDark,
    enabled: Boolean = true,
    loading: Boolean = false,
    @DrawableRes iconRes: Int = 0,
    onClick: () -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = AppTheme.shapes.rounded12,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: ButtonAlignment = ButtonAlignment.CENTER,
) {

    Button(
        text = text,
        iconPlacement = iconPlacement,
        enabled = enabled,
        loading = loading,
        overflow = overflow,
        modifier = modifier,
        color = color,
        backgroundColor = backgroundColor,
        checkedBackgroundColor = checkedBackgroundColor,
        iconRes = iconRes,
        onClick = onClick,
        interactionSource = interactionSource,
        shape = shape,
        alignment = textAlign
    )
}

/**
 * loading is fixed to false, so this button never shows the progress indicator. The checked
 * colours equal the normal ones, so pressing changes nothing on screen. When disabled, the theme's
 * disabled background fills both the background and the border, and the text takes the disabled
 * content colour.
 */
@Composable
fun OutlinedButton(
    text: String,
    iconPlacement: IconPlacement,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = AppTheme.colors.primary,
    @DrawableRes iconRes: Int = 0,
    onClick: () -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = AppTheme.shapes.rounded12,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    // No fill: the border and the label take the same colour.
    Button(
        text = text,
        iconPlacement = iconPlacement,
        enabled = enabled,
        loading = false,
        overflow = overflow,
        modifier = modifier,
        color = color,
        backgroundColor = Color.Transparent,
        checkedBackgroundColor = Color.Transparent,
        borderColor = color,
        checkedBorderColor = color,
        iconRes = iconRes,
        onClick = onClick,
        interactionSource = interactionSource,
        shape = shape,
    )
}

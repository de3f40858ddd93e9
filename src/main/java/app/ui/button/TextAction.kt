/*
 * Draws a pill-shaped clickable button. Its container and content colors come from
 * FilterButtonColors and are picked by selected, and its shadow follows presses. The caller's
 * interaction source feeds both the click handling and the pressed state passed to withShadow, so
 * a shared source lets other code observe or drive the same presses. Inside a padded row sit the
 * optional drawable, centered in a fixed slot, then the one-line label from HelperText and, when
 * showArrow is true, a down-arrow icon.
 */
package app.ui.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import co.torravel.mivemex.common.ui.R
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.compose.withShadow

/**
 * Pill-shaped filter-style button: an optional leading icon, a one-line label and an optional
 * trailing arrow. Colors switch on selected.
 */
// Sizes of the icon slots and the label's minimum height.
private val IconContainerSize = 24.dp
/**
 * The 16dp leading icon is centered in the 24dp slot, which leaves 4dp on each side.
 */
private val LeadingIconSize = 16.dp
/**
 * The trailing arrow has no slot box, so it takes exactly 16dp in the row.
 */
private val TrailingIconSize = 16.dp
/**
 * Matches the 24dp icon slot, so a short label is centered at the same height as the icon.
 */
private val LabelMinHeight = 24.dp

/**
 * The default colors use AppTheme for the selected container and the unselected text, and plain
 * white for the rest. A null icon leaves out the leading slot entirely.
 */
@Composable
fun TextActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: FilterButtonColors = FilterButtonColors(
        unselectedContainerColor = Color.White,
        selectedContainerColor = AppTheme.colors.primary,
        unselectedContentColor = AppTheme.colors.textPrimary,
        selectedContentColor = Color.White,
    ),
    selected: Boolean = false,
    showArrow: Boolean = true,
    @DrawableRes icon: Int? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    val shape = AppTheme.shapes.pill
    val spacings = AppTheme.dimensions
    // Changes as the source emits press and release interactions, which recomposes the button with
    // a new value for withShadow.
    val isPressed by interactionSource.collectIsPressedAsState()
    val containerColor = if (selected) colors.selectedContainerColor else colors.unselectedContainerColor
    val contentColor = if (selected) colors.selectedContentColor else colors.unselectedContentColor
    // This shadows the parameter so that the click and shadow sit outside the Surface. Because
    // indication is null there is no ripple, so what withShadow draws for isPressed is the only
    // visible press feedback.
    val modifier = modifier
        .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
        .withShadow(isPressed, shape)
    Surface(
        shape = shape,
        modifier = modifier,
        color = containerColor,
        contentColor = contentColor,
    ) {
        // The padding sits inside the Surface, so the container color also fills the padded area
        // around the row.
        Box(modifier = Modifier.padding(horizontal = spacings.spacingS, vertical = spacings.spacing2xs)) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With no icon, the row starts directly with the label.
                icon?.let {
                    Box(
                        modifier = Modifier.size(IconContainerSize),
                        contentAlignment = Alignment.Center
                    ) {
                        // The icon has no content description because the label text carries the
                        // meaning.
                        Icon(
                            painter = painterResource(it),
                            contentDescription = null,
                            modifier = Modifier.size(LeadingIconSize),
                        )
                    }
                }
                HelperText(text = text)
                // The arrow is shown by default because showArrow defaults to true.
                if (showArrow) {
                    Icon(
                        painter = painterResource(R.drawable.ic_md3_keyboard_arrow_down),
                        contentDescription = null,
                        modifier = Modifier.size(TrailingIconSize)
                    )
                }
            }
        }
    }
}

/**
 * Wraps the label in a centered box at least 24dp tall, so the label never makes the row shorter
 * than the icon slot.
 */
@Composable
fun HelperText(text: String) {
    val spacings = AppTheme.dimensions
    val typographies = AppTheme.typography
    Box(
        modifier = Modifier.defaultMinSize(minHeight = LabelMinHeight),
        contentAlignment = Alignment.Center
    ) {
        // A single line keeps the pill one row high, and longer text is clipped at the line end.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = spacings.spacing2xs),
            maxLines = 1,
            style = typographies.label.medium,
        )
    }
}

package app.multichoice

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme

/**
 * One tappable option. It calls onClick only while enabled and shows press feedback through its
 * colours, read from the given interactionSource, so a caller sharing that source sees the same
 * press state.
 */
@Composable
fun MultipleChoiceItem(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: MultipleChoiceButtonColors = MultipleChoiceItemDefaults.colors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    alignment: Alignment = Alignment.Center,
    textColor: Color = AppTheme.colors.onSurface
) {
    // The item reacts to presses with its colours instead of a ripple
    val pressed by interactionSource.collectIsPressedAsState()
    // Disabled is checked first, so a disabled item keeps its disabled fill even if the
    // interaction source reports a press.
    val containerColor = if(!enabled) colors.disabledContainerColor
        else if(pressed) colors.pressedContainerColor else colors.containerColor
    // The border has only pressed and normal colours. It ignores enabled, unlike the container.
    val borderColor = if(pressed) colors.pressedBorderColor else colors.borderColor
    // The same shape is used for the Surface outline and its border, so both corners match.
    val shape = AppTheme.shapes.rounded12

    Surface(
        modifier = modifier
            .heightIn(min = MultipleChoiceItemDefaults.MinHeight)
            .clip(AppTheme.shapes.rounded12)
            .clickable(interactionSource = interactionSource, indication = null, enabled = enabled, onClick = onClick),
        shape = shape,
        color = containerColor,
        border = BorderStroke(MultipleChoiceItemDefaults.BorderWidth, borderColor)
    ) {
        Box(
            Modifier.padding(
                horizontal = AppTheme.dimensions.spacingM,
                vertical = AppTheme.dimensions.spacingS
            ),
            contentAlignment = alignment
        ) {
            // The text is centred within a minimum width, and the Box places that block by the
            // given alignment.
            Text(
                text,
                modifier = Modifier.widthIn(min = MultipleChoiceItemDefaults.TextMinWidth),
                color = textColor,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.book.button
            )
        }
    }
}

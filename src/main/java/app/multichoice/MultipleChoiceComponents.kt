package app.multichoice

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

object MultipleChoiceComponents {

    /**
     * Selectable choice button drawn as a bordered [Surface].
     *
     * @param enabled controls the enabled state of this button. When `false`, this
     * component will not respond to user input and uses the disabled container color.
     * @param selected whether or not this button is selected.
     * @param onSelected called when this button is clicked.
     * @param interactionSource [MutableInteractionSource] representing the stream of
     * interactions for this button.
     * @param colors [MultipleChoiceButtonColors] used for the container and border in each state.
     * @param content content shown inside the button.
     */
    @Composable
    fun SelectableButton(
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        selected: Boolean = true,
        onSelected: (Boolean) -> Unit = {},
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        colors: MultipleChoiceButtonColors = MultipleChoiceItemDefaults.colors(),
        content: @Composable () -> Unit
    ) {
        val shape = AppTheme.shapes.choiceButton
        // A disabled button uses the disabled container color even when selected. Otherwise
        // selection picks the pressed container color.
        val containerColor =
            if (!enabled) colors.disabledContainerColor
            else if (selected) colors.pressedContainerColor
            else colors.containerColor
        // The border ignores enabled, so a disabled button still shows the selected or unselected
        // border color.
        val border = BorderStroke(
            MultipleChoiceItemDefaults.BorderWidth,
            if (selected) colors.pressedBorderColor else colors.borderColor
        )
        // Indication is null, so a press shows no ripple. onSelected always receives the opposite
        // of the current selected value. The 52.dp minimum height equals ChoiceDimens.minHeight.
        Surface(
            modifier = modifier
                .heightIn(min = 52.dp)
                .clip(AppTheme.shapes.choiceButton)
                .selectable(
                    selected = selected,
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    onClick = { onSelected(!selected) }
                ),
            shape = shape,
            color = containerColor,
            border = border,
            content = content
        )
    }

    /**
     * Column of multiple choice items separated by the theme spacing.
     *
     * @param modifier modifier for this list
     * @param multipleChoiceItems items, each given whether it is selected and a callback that selects it.
     * @param selectedIndex position of the selected item. A `-1` selects none.
     * @param onPositionSelected called with the position of the item that asked to be selected.
     */
    @Composable
    fun MultipleChoiceList(
        modifier: Modifier = Modifier,
        multipleChoiceItems: List<@Composable (
            isSelected: Boolean,
            updateSelected: (isSelected: Boolean) -> Unit
        ) -> Unit>,
        selectedIndex: Int = -1,
        onPositionSelected: (position: Int) -> Unit
    ) {
        // spacedBy puts spacingM only between items, not before the first or after the last.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(space = AppTheme.dimensions.spacingM)
        ) {
            // Only the item at selectedIndex is marked selected, so -1 or any out-of-range index
            // marks none.
            multipleChoiceItems.forEachIndexed { position: Int, item ->
                val isSelected = selectedIndex == position
                // The flag the item passes is ignored: any call reports this position to
                // onPositionSelected, so deselection is never reported separately.
                item(isSelected) { onPositionSelected(position) }
            }
        }
    }

}

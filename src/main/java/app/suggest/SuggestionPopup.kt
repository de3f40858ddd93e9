/*
 * Renders selectable rows for a multiple-choice list. In show, a row expands into a free-text
 * field and a Next toggle while showInput and enabled are both true. It animates that height
 * change and reports the settled height through onItemExpand. SuggestionItem is the plain row with
 * text only. Both wrap SelectableButton with the same surface and selected colours. The caller
 * holds the text value and the showInput state and receives edits through onInputChange.
 */
package app.suggest

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.theme.AppTheme
import app.ui.button.ButtonKt2
import app.ui.button.IconPlacement
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.R as UiR
import graphics.ColorProducerHolder
import app.multichoice.MultipleChoiceComponents
import app.multichoice.MultipleChoiceDefaults

object SuggestionPopup {

    /**
     * A tap on the row goes to onDismiss while showInput is true and to onItemSelected otherwise.
     * The caller's showInput flag therefore decides which callback a tap fires, and enabled only
     * controls whether SelectableButton accepts the tap.
     */
    @Composable
    fun show(
        text: String,
        enabled: Boolean,
        onItemSelected: () -> Unit,
        onDismiss: () -> Unit,
        showInput: Boolean,
        value: TextFieldValue?,
        onInputChange: (TextFieldValue) -> Unit,
        onItemExpand: (Int) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The 100 ms tween smooths the height jump when the field and button appear or disappear.
        // targetSize is an IntSize in pixels, so a row that settles at 312 px tall calls
        // onItemExpand(312).
        MultipleChoiceComponents.SelectableButton(
            modifier = modifier
                .fillMaxWidth()
                .animateContentSize(
                    animationSpec = tween(100),
                    // Passes the settled height on while the input row is shown.
                    finishedListener = { _, targetSize ->
                        if (showInput && enabled) onItemExpand(targetSize.height)
                    }
                ),
            enabled = enabled,
            onSelect = { if (showInput) onDismiss() else onItemSelected() },
            colors = MultipleChoiceDefaults.colors(
                background = AppTheme.colors.surface,
                selectedBackground = ColorProducerHolder.default
            )
        ) {
            // End alignment places the Next toggle at the end edge. The text and the input field
            // fill the full width, so that alignment does not move them.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = AppTheme.dimensions.medium,
                        horizontal = AppTheme.dimensions.large
                    ),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.medium),
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = text,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.text,
                    style = AppTheme.typography.body.medium
                )
                // This uses the same showInput && enabled test as the size listener, so a height
                // is reported only for the expanded layout. A disabled row never shows the field,
                // even when showInput is true.
                if (showInput && enabled) {
                    // A null value falls back to a fresh empty TextFieldValue, so the field starts
                    // empty with the cursor at 0 until the caller passes a value.
                    TextInputFieldHolder.TextInputField(
                        modifier = Modifier.fillMaxWidth(),
                        value = value ?: TextFieldValue(),
                        onInputChange = onInputChange
                    )
                    // The toggle appears selected only once the text holds a non-whitespace
                    // character. Null, "" or "   " give false, while "a" gives true. A tap calls
                    // onDismiss in either state.
                    ButtonKt2.ToggleButton(
                        label = stringResource(R.string.next),
                        isSelected = value?.text?.isNotBlank() == true,
                        onSelect = onDismiss,
                        iconPlacement = IconPlacement.AFTER,
                        iconRes = UiR.drawable.ic_figma_arrow_right_alt
                    )
                }
            }
        }
    }

    /**
     * This is the non-expanding variant. It has the same colours and padding as show, but uses a
     * Box with start-centred text and no size animation, and every tap goes straight to
     * onItemSelected.
     */
    @Composable
    fun SuggestionItem(
        text: String,
        enabled: Boolean,
        onItemSelected: () -> Unit,
    ) {
        MultipleChoiceComponents.SelectableButton(
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            onSelect = { onItemSelected() },
            colors = MultipleChoiceDefaults.colors(
                background = AppTheme.colors.surface,
                selectedBackground = ColorProducerHolder.default
            )
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = AppTheme.dimensions.medium,
                        horizontal = AppTheme.dimensions.large
                    ),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = text,
                    color = AppTheme.colors.text,
                    style = AppTheme.typography.body.medium
                )
            }
        }
    }
}

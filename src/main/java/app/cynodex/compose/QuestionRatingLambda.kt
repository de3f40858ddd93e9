/*
 * Draws one selectable button for each option of a rated question, inside a column. Every click is
 * reported as an OptionClickEvent that carries this question's index and the option clicked. The
 * parent owns the selection, so a button looks selected only after the parent writes the choice
 * back into the question's selected value.
 */
package app.cynodex.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.consent.ui.ReviewButtons
import app.cynodex.event.OptionClickEvent
import app.cynodex.model.TeldeTecState.QuestionOption
import app.cynodex.model.TeldeTecState.TitledQuestion

/**
 * Shows one selectable button per option of a rated question.
 */
class QuestionRatingLambda(
    private val options: TitledQuestion<QuestionOption>,
    private val horizontalPadding: Float,
    private val verticalPadding: Float,
    private val enabled: Boolean,
    private val onRatingChanged: ((OptionClickEvent) -> Unit),
    private val index: Int
) {
    /**
     * Each button takes an equal weighted share of the column's height. The two padding values are
     * used as minimum width and minimum height in dp, not as padding.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        options.options.forEach { element ->
            val modifier = Modifier
                .weight(1f)
                .sizeIn(minWidth = horizontalPadding.dp, minHeight = verticalPadding.dp)
            // A null selection leaves every button unselected. Otherwise the button whose rating
            // value equals it is highlighted.
            val selected = options.selected
            ReviewButtons.selectableButton(
                label = element.value.label,
                modifier = modifier,
                onClick = { onRatingChanged(OptionClickEvent(index, element)) },
                enabled = enabled,
                selected = selected != null && selected == element.value.value
            )
        }
    }
}

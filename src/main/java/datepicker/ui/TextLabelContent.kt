/*
 * Shows a string centered, with its semantics cleared so accessibility services skip it;
 * DayGridItems uses it for each year cell.
 */
package datepicker.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign

@Composable
fun TextLabelContent(
    text: String,
) {
    Text(
        text = text,
        modifier = Modifier.clearAndSetSemantics { },
        textAlign = TextAlign.Center
    )
}

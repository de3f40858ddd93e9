package datepicker.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import java.text.NumberFormat

@Composable
fun IntegerLabelContent(
    year: Int
) {
    // Shows the given year, so 2023 displays as "2023"; grouping is off to avoid "2,023".
    val yearText = NumberFormat.getIntegerInstance().apply { isGroupingUsed = false }.format(year)
    // Semantics are cleared so accessibility services skip this label.
    Text(
        text = yearText,
        modifier = Modifier.clearAndSetSemantics { },
        textAlign = TextAlign.Center
    )
}

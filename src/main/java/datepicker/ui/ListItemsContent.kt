/*
 * Lays out one full-width row of equal square cells, one per pair, spaced evenly. Each pair's
 * first string becomes the cell's only accessibility description, and its second string is the
 * visible text. Screen readers therefore announce the first while users see the second.
 */
package datepicker.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign

@Composable
fun ListItemsContent(
    elements: ArrayList<Pair<String, String>>,
) {
    Row(
        modifier = Modifier
            .defaultMinSize(minHeight = DatePickerSizes.padding)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        elements.forEach {
            Box(
                modifier = Modifier
                    .clearAndSetSemantics { contentDescription = it.first }
                    .size(DatePickerSizes.padding, DatePickerSizes.padding),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = it.second,
                    modifier = Modifier.wrapContentSize(),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/*
 * Renders a result's tags as small white chips that wrap across lines. TagRow goes through the
 * list in order, and TagChip draws each tag with a faint shadow and a tag-specific content color.
 */
package app.filter.sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import sydafen.SydaFenResultUiState
import app.theme.AppTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import app.compose.shadowExcludeBeforeApi29

@Composable
fun TagChip(
    tag: SydaFenResultUiState.ResultTag,
    textStyle: TextStyle,
    modifier: Modifier = Modifier
) {
    // The chip text takes resolveColor() through contentColor unless textStyle sets its own color.
    // Both shadow colors are black at 5% alpha over a 12 dp elevation.
    return Surface(
        modifier = modifier.shadowExcludeBeforeApi29(
            12.dp, ambientColor = Color.Black.copy(alpha = 0.05f),
            spotColor = Color.Black.copy(alpha = 0.05f)
        ),
        shape = AppTheme.shapes.small,
        color = Color.White,
        contentColor = tag.resolveColor()
    ) {
        Box(
            modifier = Modifier
                .padding(AppTheme.dimensions.spacingXs)
        ) {
            // maxLines = 1 keeps each chip one line tall, so a long name is cut off rather than
            // wrapped.
            Text(
                text = tag.name,
                maxLines = 1,
                style = textStyle
            )
        }
    }
}

@Composable
fun TagRow(tags: List<SydaFenResultUiState.ResultTag>, textStyle: TextStyle) {
    val s = AppTheme.dimensions
    // Chips wrap to a new line when the width runs out. Only horizontal spacing is set, so wrapped
    // lines stack with no gap between them. An empty list shows no chips.
    FlowRow(horizontalArrangement = Arrangement.spacedBy(s.spacing2xs)) {
        for (tag in tags) {
            TagChip(tag = tag, textStyle = textStyle)
        }
    }
}

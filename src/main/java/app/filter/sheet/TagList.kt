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
import app.ui.layout.FlowLayout
import app.ui.support.shadowOnApi29

@Composable
fun TagChip(
    tag: SydaFenResultUiState.ResultTag,
    textStyle: TextStyle,
    modifier: Modifier = Modifier
) {
    // Chips are always white with a faint 5% black shadow. Text takes the tag's color unless
    // textStyle sets its own.
    return Surface(
        modifier = modifier.shadowOnApi29(
            12.dp, shadowColor = Color.Black.copy(alpha = 0.05f),
            dropShadowColor = Color.Black.copy(alpha = 0.05f)
        ),
        shape = AppTheme.shapes.small,
        color = Color.White,
        contentColor = tag.textColor
    ) {
        Box(
            modifier = Modifier
                .padding(AppTheme.dimensions.spacingXs)
        ) {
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
    val s = AppTheme.spacing
    FlowLayout(horizontalSpacing = s.spacingXxs) {
        // Chips follow the order of tags; an empty list draws no chips.
        for (tag in tags) {
            TagChip(tag = tag, textStyle = textStyle)
        }
    }
}

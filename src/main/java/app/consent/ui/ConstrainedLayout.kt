/*
 * Lays out a given number of equally sized items in a centered, wrapping row. When the measured
 * width cannot hold every item on one line, it caps each row at half the item count.
 */
package app.consent.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun accessibleLayout(
    count: Int,
    modifier: Modifier = Modifier,
    itemWidth: Dp = 40.dp,
    spacing: Dp = AppTheme.dimensions.spacing2xs,
    content: @Composable FlowRowScope.() -> Unit,
) {
    // The width one row needs is every item plus the gaps between them. For example, 6 items of
    // 40.dp with 4.dp spacing give 5*4 + 6*40 = 260.dp. It is recomputed only when an input
    // changes.
    val totalWidth = remember(count, itemWidth, spacing) { spacing * (count - 1) + itemWidth * count }
    // BoxWithConstraints exposes maxWidth from the incoming constraints, which the row cap below
    // compares with totalWidth.
    BoxWithConstraints(modifier = modifier) {
        // selectableGroup marks the items as one group for accessibility services.
        FlowRow(
            modifier = Modifier.selectableGroup().fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.spacedBy(spacing),
            // Split the items over two rows when a single row does not fit.
            maxItemsInEachRow = if (maxWidth < totalWidth) count / 2 else count,
            content = content,
        )
    }
}

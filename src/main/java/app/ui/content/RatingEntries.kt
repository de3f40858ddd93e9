package app.ui.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import app.theme.AppTheme
import alrevio.LocationAndLanguageAlreVioState

/**
 * Constraints used to measure every entry at its preferred size.
 */
val EntryConstraints = Constraints()

/**
 * Composable function to display the location and language tags, each group led by its icon,
 * wrapping onto new lines when the available width is exceeded.
 *
 * @param uiState The state of the location and language tags UI.
 * @param textEntryContent Renders a single tag text.
 * @param iconEntryContent Renders a group icon from its resource id.
 * @param modifier Modifier for the layout.
 * @param separator Separator string between tags.
 * @param horizontalSpacing Spacing between the groups.
 * @param verticalSpacing Spacing between lines.
 * @param iconSpacing Spacing between an icon and its first tag.
 */
@Composable
fun EntryRow(
    uiState: LocationAndLanguageAlreVioState,
    textEntryContent: @Composable (String) -> Unit,
    iconEntryContent: @Composable (Int) -> Unit,
    modifier: Modifier = Modifier,
    separator: String = ", ",
    horizontalSpacing: Dp = AppTheme.dimensions.spacingXs,
    verticalSpacing: Dp = AppTheme.dimensions.spacingM,
    iconSpacing: Dp = AppTheme.dimensions.spacingS,
) {
    // Each icon and tag is subcomposed under its own slot id, so it can be placed and wrapped on
    // its own.
    SubcomposeLayout(
        modifier = modifier,
    ) { constraints ->
        val horizontalGap = horizontalSpacing.roundToPx()
        val verticalGap = verticalSpacing.roundToPx()
        val iconGap = iconSpacing.roundToPx()

        // each group is its icon followed by its tag entries
        val groups = listOf(
            subcompose("locationIcon") { iconEntryContent(uiState.locationIconRes) }
                .first().measure(EntryConstraints) to
                buildEntries(uiState.locations, separator, false, "location", textEntryContent),
            subcompose("languageIcon") { iconEntryContent(uiState.languageIconRes) }
                .first().measure(EntryConstraints) to
                buildEntries(uiState.languages, separator, true, "language", textEntryContent),
        )

        val positions = mutableListOf<Pair<Placeable, IntOffset>>()
        var x = 0
        var y = 0
        var lineHeight = 0
        var width = 0

        // Items go left to right in this order: location icon, location tags, language icon,
        // language tags.
        groups.forEachIndexed { groupIndex, (icon, entries) ->
            (listOf(icon) + entries).forEachIndexed { index, placeable ->
                val gap = when {
                    // Only the first tag after an icon gets the icon gap. Later tags touch each
                    // other, because the separator text carries the spacing.
                    index == 1 -> iconGap
                    // The second group's icon is set apart from the previous group's last tag.
                    index == 0 && groupIndex > 0 -> horizontalGap
                    else -> 0
                }
                // The first item on a line never gets a leading gap.
                var start = if (x == 0) 0 else x + gap
                // wrap to a new line when the item does not fit
                if (x > 0 && start + placeable.width > constraints.maxWidth) {
                    // Each item wraps on its own, so an icon can end one line while its tags start
                    // the next. Because of the x > 0 check, an item wider than maxWidth is still
                    // placed alone on its line. The next line starts below the tallest item plus
                    // the gap: with a line height of 24 and a gap of 16, y moves down by 40.
                    y += lineHeight + verticalGap
                    lineHeight = 0
                    start = 0
                }
                positions += placeable to IntOffset(start, y)
                x = start + placeable.width
                lineHeight = maxOf(lineHeight, placeable.height)
                // The width tracks the furthest right edge on any line.
                width = maxOf(width, x)
            }
        }

        // The size is clamped to the constraints, but items beyond maxHeight are still placed and
        // may draw outside.
        layout(
            width.coerceIn(constraints.minWidth, constraints.maxWidth),
            (y + lineHeight).coerceIn(constraints.minHeight, constraints.maxHeight),
        ) {
            positions.forEach { (placeable, position) -> placeable.place(position) }
        }
    }
}

/**
 * Subcomposes and measures one text entry per tag, appending the separator to all but the last.
 */
fun SubcomposeMeasureScope.buildEntries(
    entries: List<LocationAndLanguageAlreVioState.TagEntry>,
    separator: String,
    languageTag: Boolean,
    slotPrefix: String,
    textEntryContent: @Composable (String) -> Unit,
): List<Placeable> {

    // An empty tag list yields no placeables, so that group shows only its icon.
    return entries.mapIndexed { index, entry ->
        val text = if (languageTag) {
            // Language tags show the translated name, while location tags show the code.
            entry.translatedName
        } else {
            entry.code
        }

        // The separator goes on every entry except the last. For A, B, C this gives "A, ", "B, "
        // and "C".
        val suffix = if (index < entries.size - 1) {
            separator
        } else {
            ""
        }

        val entryText = "$text$suffix"
        // The prefix keeps slot ids unique across the two groups, which both start their index at
        // 0.
        subcompose("${slotPrefix}_$index") {
            textEntryContent(entryText)
        }.first().measure(EntryConstraints)
    }
}

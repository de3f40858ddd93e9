/*
 * Renders a version entry with SubcomposeLayout, leaving measuring and subcomposition to a
 * VersionMeasure built from both strings and the text composable.
 */
package app.ui.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout

@Composable
fun VersionEntry(
    longVersion: String,
    shortVersion: String,
    modifier: Modifier = Modifier,
    textEntryContent: @Composable (String) -> Unit
) {
    // Keyed on all three inputs, so the same policy instance is kept until one of them changes.
    val measurePolicy = remember(longVersion, shortVersion, textEntryContent) {
        VersionMeasure(textEntryContent, longVersion, shortVersion)
    }

    SubcomposeLayout(
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}

/*
 * Lays out a text entry with SubcomposeLayout, driven by a measure policy built from the content
 * lambda and the name.
 */
package app.richtext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout

@Composable
internal fun TextEntryField(
    name: String,
    modifier: Modifier = Modifier,
    textEntryContent: @Composable (String) -> Unit
) {
    // The policy is kept across recompositions and rebuilt only when the lambda or the name
    // changes.
    val measurePolicy = remember(textEntryContent, name) {
        TextEntryMeasurePolicy(textEntryContent, name)
    }
    SubcomposeLayout(modifier, measurePolicy)
}

/*
 * Adapts a String-taking composable into a no-argument composable that receives its stored label
 * unchanged.
 */
package app.richtext

import androidx.compose.runtime.Composable

internal class TextEntryPlainLambda(
    private val content: @Composable (String) -> Unit,
    private val label: String
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        content(label)
    }
}

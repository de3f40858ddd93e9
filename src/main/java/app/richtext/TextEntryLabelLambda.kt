/*
 * Adapts a String-taking composable into a no-argument composable. It runs the stored label
 * through CompanyMapper.mapLabel before passing it.
 */
package app.richtext

import androidx.compose.runtime.Composable

class TextEntryLabelLambda(
    private val content: @Composable (String) -> Unit,
    private val label: String
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        content(CompanyMapper.mapLabel(label))
    }
}

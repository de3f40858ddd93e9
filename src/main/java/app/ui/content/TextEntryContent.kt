/*
 * Wraps a three-argument text composable as a Composer-and-flags function bound to one fixed
 * string.
 */
package app.ui.content

import androidx.compose.runtime.Composer

class TextEntryContent(
    private val textEntryContent: (String, Composer, Int) -> Unit,
    private val text: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the group when the masked change flags equal 2 and the composer is skipping.
        // Otherwise it composes the text with flags of 0.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            textEntryContent(text, composer, 0)
        }
    }
}

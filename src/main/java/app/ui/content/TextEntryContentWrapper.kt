/*
 * Binds a fixed string to a three-argument text composable behind a Composer-and-flags function.
 */
package app.ui.content

import androidx.compose.runtime.Composer

class TextEntryContentWrapper(
    private val textEntryContent: (String, Composer, Int) -> Unit,
    private val text: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the masked flags equal 2 and composing can skip, the group is skipped. Otherwise
        // the inner call receives 0 flags.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            textEntryContent(text, composer, 0)
        }
    }
}

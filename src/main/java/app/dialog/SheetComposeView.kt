/*
 * A Compose-hosting view that composes whatever lambda contentState currently holds.
 */
package app.dialog

import android.content.Context
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.ui.platform.AbstractComposeView

@Suppress("ViewConstructor")
class SheetComposeView(
    context: Context,
    window: Window,
) : AbstractComposeView(context) {

    /**
     * Returned by shouldCreateCompositionOnAttachedToWindow. While it is false, attaching the view
     * does not start a composition.
     */
    var shouldCreateComposition = false

    /**
     * Uses referential equality, so only assigning a different lambda instance recomposes Content.
     */
    val contentState = mutableStateOf<@Composable () -> Unit>({}, referentialEqualityPolicy())

    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition

    @Composable
    override fun Content() {
        // Reads the state here, so Content recomposes when contentState changes.
        contentState.value.invoke()
    }
}

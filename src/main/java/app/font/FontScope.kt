/*
 * Builds a coroutine scope for font work that never lets a failed child take down the rest. It
 * combines a handler that discards exceptions, the font dispatcher and a supervisor job with no
 * parent.
 */
package app.font

import app.platform.TextDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class FontScope(val fontFamily: FontFamily) {
    /**
     * SupervisorJob keeps one failed child from cancelling its siblings or the scope. Passing null
     * as the parent means no outer job cancels the scope.
     */
    val scope = CoroutineScope(
        exceptionHandler + TextDispatchers.fontDispatcher + EmptyCoroutineContext + SupervisorJob(null)
    )

    companion object {
        // Ignores exceptions thrown by coroutines in this scope
        val exceptionHandler =
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {}
            }
    }
}

/*
 * Passes a Deferred's outcome to a CallbackToFutureAdapter completer. A CancellationException
 * cancels the future, any other throwable fails it, and a null throwable completes it with the
 * deferred's value.
 */
package coroutines

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred

class FutureCompletionHandler(
    val completer: CallbackToFutureAdapter.Completer<Any>,
    val deferred: Deferred<Any>
) : Lambda<Unit>(1), (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        if (throwable != null) {
            if (throwable is CancellationException) {
                completer.setCancelled()
            } else {
                completer.setException(throwable)
            }
        } else {
            // Reached only when no throwable was passed, and it reads the deferred's stored value.
            val value = deferred.getCompleted()
            completer.set(value)
        }
    }
}

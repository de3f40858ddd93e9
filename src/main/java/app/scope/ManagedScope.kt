/*
 * Coroutine scope over a given context, usable with use blocks; closing cancels the context's Job.
 */
package app.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class ManagedScope(override val coroutineContext: CoroutineContext) : AutoCloseable,
    CoroutineScope {
    override fun close() {
        coroutineContext[Job]?.cancel()
    }
}

package app.navigation

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Placeholder scope that fails as soon as its context is requested.
 */
object EmptyCoroutineScope : CoroutineScope {
    /**
     * Throws on every access, so launching anything in this scope fails immediately.
     */
    override val coroutineContext: CoroutineContext
        get() = throw RuntimeException("Scope not specified")
}

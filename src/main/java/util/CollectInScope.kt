package util

import kotlinx.coroutines.flow.Flow

/** Collects this flow in the caller's coroutine, handing each value to [action] in turn. */
suspend fun <T> Flow<T>.collectInScope(action: suspend (T) -> Unit) = collect { action(it) }

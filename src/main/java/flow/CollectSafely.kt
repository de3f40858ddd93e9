package flow

import app.ui2.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/** Collects the flow; an error of the flow ends the collection and is reported, not thrown. */
suspend fun <T> Flow<T>.collectSafely(action: suspend (T) -> Unit) {
    catch { BaseViewModel.logUnexpectedError(it) }.collect { action(it) }
}

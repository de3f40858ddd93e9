package app.cynodex.compose

import androidx.compose.runtime.MutableState
import app.cynodex.model.TeldeTecState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Waits three seconds, then clears the review flag held in [state].
 */
internal suspend fun delayedStateUpdate(state: MutableState<TeldeTecState>) {
    delay(3.seconds)
    // The state is read again after the delay, so changes made meanwhile are kept and only the
    // flag is overwritten.
    state.value = state.value.copy(isReviewSubmitted = false)
}

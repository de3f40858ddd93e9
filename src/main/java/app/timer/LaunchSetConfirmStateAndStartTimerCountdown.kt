/*
 * Runs setConfirmStateAndStartTimerCountdown with a fixed confirmed flag as a suspend block taking
 * a CoroutineScope, so it fits launch.
 */
package app.timer

import kotlinx.coroutines.CoroutineScope

class LaunchSetConfirmStateAndStartTimerCountdown(
    private val viewModel: AppointmentTimerViewModel,
    private val confirmed: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setConfirmStateAndStartTimerCountdown(confirmed)
    }
}

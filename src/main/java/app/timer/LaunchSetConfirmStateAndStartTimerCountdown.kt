package app.timer

/**
 * Wraps setConfirmStateAndStartTimerCountdown with a fixed confirmed flag, so it can be handed
 * over as a suspend callable.
 */
class LaunchSetConfirmStateAndStartTimerCountdown(
    private val viewModel: ConfirmEmailViewModel,
    private val confirmed: Boolean
) {

    suspend operator fun invoke() {
        viewModel.setConfirmStateAndStartTimerCountdown(confirmed)
    }
}

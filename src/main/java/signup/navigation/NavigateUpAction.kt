package signup.navigation

import app.navigation.NavActionHandler

/**
 * Wraps navigateUp on the given handler as a no-argument callback.
 */
class NavigateUpAction(private val receiver: NavActionHandler) : Function0<Unit> {
    override fun invoke() {
        receiver.navigateUp()
    }
}

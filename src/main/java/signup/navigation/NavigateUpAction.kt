package signup.navigation

import app.navigation.NavActionHandler

/**
 * Wraps the handler's navigate-up (canGoBack) as a no-argument callback.
 */
class NavigateUpAction(private val receiver: NavActionHandler) : Function0<Unit> {
    override fun invoke() {
        receiver.canGoBack()
    }
}

package signup.navigation

import app.navigation.NavActionHandler

/**
 * Function object that calls the captured handler's navigate-up (canGoBack) each time it is invoked.
 */
internal class NavigateUpReference(private val navActionHandler: NavActionHandler) : () -> Unit {

    override fun invoke() {
        navActionHandler.canGoBack()
    }
}

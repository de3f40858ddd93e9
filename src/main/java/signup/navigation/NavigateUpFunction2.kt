/*
 * Wraps a NavActionHandler as a no-argument callback that calls the handler's canGoBack each time.
 */
package signup.navigation

import app.navigation.NavActionHandler

class NavigateUpFunction2(
    private val navigationHandler: NavActionHandler
) : () -> Unit {
    override fun invoke() {
        navigationHandler.canGoBack()
    }
}

/*
 * Forwards each navigation action to a NavHostController and applies the action's single-top and
 * restore-state flags.
 */
package app.navigation

import androidx.navigation.NavHostController

/**
 * Handler that supports navigating to an action using a [NavHostController]
 */
class NavControllerActionHandler(val navHostController: NavHostController) : NavActionHandler {
    override fun navigate(action: NavAction) {
        navHostController.navigate(action.destination) {
            this.launchSingleTop = action.singleTop
            this.restoreState = action.restoreState
        }
    }

    override fun canGoBack(): Boolean {
        // Returns the result of navigateUp, so a true answer means the step back has already
        // happened.
        return navHostController.navigateUp()
    }
}

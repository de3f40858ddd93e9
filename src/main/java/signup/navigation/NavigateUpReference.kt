package signup.navigation

import app.navigation.NavActionHandler

/**
 * Function object that calls navigateUp on the captured handler each time it is invoked.
 */
internal class NavigateUpReference(private val navActionHandler: NavActionHandler) : () -> Unit {

    override fun invoke() {
        navActionHandler.navigateUp()
    }
}

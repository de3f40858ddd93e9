package signup.navigation

import kotlin.jvm.functions.Function0
import app.navigation.NavActionHandler

/**
 * Pops the current screen through the shared navigation handler on back.
 */
class NavigateUpFunction2(
    private val navigationHandler: NavActionHandler
) : Function0<Unit> {
    override fun invoke() {
        navigationHandler.canGoBack()
    }
}

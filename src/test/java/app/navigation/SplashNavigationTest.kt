/*
 * Builds a bare NavHost that starts on the splash route, whose handler navigates through
 * NavControllerActionHandler to a plain "sign_in" destination. After advancing the Compose clock,
 * it checks three things: the handler ran exactly once, the controller ended on "sign_in", and
 * that destination's text is on screen.
 */
package app.navigation

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.ui.ComposeNodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SplashNavigationTest {

    /**
     * A single-top action to "sign_in" that carries the splash route as its extra.
     */
    private object SignInAction : NavAction(destination = "sign_in", extra = SplashRoute.route, singleTop = true)

    @Test
    fun splashRunsOnceAndItsHandlerLeadsOn() {
        var splashed = 0
        /**
         * Assigned during composition, so it is only read after the clock has been advanced.
         */
        lateinit var navController: NavHostController
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            navController = rememberNavController()
            val handler = NavControllerActionHandler(navController)
            NavHost(navController = navController, startDestination = SplashRoute.route) {
                splash(Modifier) {
                    splashed++
                    handler.navigate(SignInAction)
                }
                composable("sign_in") { Text("Sign in") }
            }
        }
        ComposeNodes.advance(1000)

        /**
         * Exactly one call is expected; a handler rerun by recomposition would navigate again.
         */
        assertEquals(1, splashed)
        assertEquals("sign_in", navController.currentDestination?.route)
        assertTrue(ComposeNodes.texts(activity).contains("Sign in"))
    }
}

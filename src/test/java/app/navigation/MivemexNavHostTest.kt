package app.navigation

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.ui.ComposeNodes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import signup.navigation.SignInGraph

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MivemexNavHostTest {

    /** Hosts MivemexNavHost as MivemexActivity does, and returns its route once the splash has led on. */
    private fun routeAfterSplash(args: SignInGraph.SignInRoute.SignInArgs): String? {
        lateinit var navController: NavHostController
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            navController = rememberNavController()
            CompositionLocalProvider(LocalNavActionHandler provides NavControllerActionHandler(navController)) {
                MivemexNavHost(navHostController = navController, signInArgs = args)
            }
        }
        ComposeNodes.advance(1000)
        return navController.currentDestination?.route
    }

    @Test
    fun launchWithoutExtrasLeadsFromTheSplashToSignIn() {
        assertEquals(SignInGraph.SignInRoute.route, routeAfterSplash(SignInGraph.SignInRoute.SignInArgs())?.substringBefore('?'))
    }

    @Test
    fun appLinkWithoutASignUpCodeFallsBackToSignIn() {
        val args = SignInGraph.SignInRoute.SignInArgs(appLink = "https://app.example")
        assertEquals(null, args.signUpCode)
        assertEquals(SignInGraph.SignInRoute.route, routeAfterSplash(args)?.substringBefore('?'))
    }
}

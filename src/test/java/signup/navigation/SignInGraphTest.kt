/*
 * Builds a NavHostController with a Compose navigator and the sign-up nav graph starting at
 * SignInGraph.route, then reads the current back stack entry's arguments to see what the sign-in
 * destination receives. The navigator is added before the graph is assigned, because the graph's
 * composable destinations need it. The first test checks the start arguments, including a default
 * for an argument that is not given. The second navigates to SignInAction destinations and checks
 * the credentials, the company event read back through its NavType, and an encoded message.
 */
package signup.navigation

import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import app.navigation.NoOpNavActionHandler
import app.navigation.signUpNavGraph
import co.torravel.mivemex.session.ui.event.NavigationSignIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sign-in destination of the graph hands the sign-in screen the keys that its view model reads:
 * the start arguments of the activity, and the credentials and messages that a sign-up sends back.
 */
@RunWith(RobolectricTestRunner::class)
class SignInGraphTest {

    private fun navController(args: SignInGraph.SignInRoute.SignInArgs) =
        NavHostController(ApplicationProvider.getApplicationContext()).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = SignInGraph.route) {
                signUpNavGraph(Modifier, args, NoOpNavActionHandler)
            }
        }

    @Test
    fun theSignInStartsWithTheActivitysTokenAndPartnerArguments() {
        val arguments = navController(
            SignInGraph.SignInRoute.SignInArgs(authenticationToken = "token-1", externalEntityIdForSignUp = 7, email = "a@b.test")
        ).currentBackStackEntry!!.arguments!!

        // The token key is snake case while externalEntityIdForSignUp is camel case; each key has
        // to match the name the destination declares.
        assertEquals("token-1", arguments.getString("authentication_token"))
        assertEquals(7, arguments.getInt("externalEntityIdForSignUp"))
        // companyId is not given in SignInArgs, so -1 is the default the destination supplies.
        assertEquals(-1, arguments.getInt("companyId"))
        assertEquals("a@b.test", arguments.getString("email"))
    }

    @Test
    fun aSignUpSendsItsCredentialsAndMessagesBackToTheSignIn() {
        val nav = navController(SignInGraph.SignInRoute.SignInArgs())
        // The company name holds an "&" and the password holds a space and an "&". Both characters
        // have special meaning in routes, so this checks that they arrive unchanged.
        val event = NavigationSignIn.Args.LogIn.CompanyDepartmentEvent("Acme & Co", "it", null, "R-1", 3L)
        nav.navigate(SignInGraph.SignInAction(NavigationSignIn.Args.LogIn("new@example.test", "Pass word&1", event)).destination)
        val login = nav.currentBackStackEntry!!.arguments!!
        assertEquals("new@example.test", login.getString("email"))
        assertEquals("Pass word&1", login.getString("password"))
        assertEquals(true, login.getBoolean("sign_in_with_email_and_password"))
        // The event is read through CompanyDepartmentEventNavType's get operator and must equal
        // the original, so its conversion through the arguments bundle loses nothing.
        assertEquals(event, CompanyDepartmentEventNavType[login, "company_and_department_event"])

        nav.navigate(SignInGraph.SignInAction(NavigationSignIn.Args.WithMessage("Done: 100% & more")).destination)
        // The view model decodes the message once more, as it arrives encoded.
        assertEquals("Done: 100% & more", android.net.Uri.decode(nav.currentBackStackEntry!!.arguments!!.getString("show_toast")))
    }
}

/*
 * Builds the app's navigation graph, which starts at the splash destination and also holds the
 * sign-up graph. When the splash screen reports it is done, the sign-in flow in the given
 * arguments decides which sign-in or sign-up screen opens next. That navigation goes through the
 * handler read from the composition local.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import signup.navigation.SignInGraph

/**
 * The main nav host for the app.
 */
@Composable
fun MivemexNavHost(
    modifier: Modifier = Modifier,
    navHostController: NavHostController,
    signInArgs: SignInGraph.SignInRoute.SignInArgs
) {
    val navHandler = LocalNavActionHandler.current
    androidx.navigation.compose.NavHost(
        navController = navHostController,
        startDestination = SplashRoute.route
    ) {
        splash(modifier = modifier) {
            when (signInArgs.flowOfSignIn) {
                SignInFlowArgs.NORMAL -> navHandler.navigate(ActionSplashToSignIn)
                SignInFlowArgs.MIVEMEX_CARE -> navHandler.navigate(ActionSplashToSignUpMivemexCare)
                // A missing partner entity id is sent as 0.
                SignInFlowArgs.PARTNER -> navHandler.navigate(ActionSplashToSignUpPartner(signInArgs.externalEntityIdForSignUp ?: 0))
                SignInFlowArgs.SIGN_UP_CODE -> {
                    // Without a sign-up code, this flow falls back to the plain sign-in screen.
                    signInArgs.signUpCode?.let { code ->
                        navHandler.navigate(ActionSplashToSignUpWithCode(code))
                    } ?: navHandler.navigate(ActionSplashToSignIn)
                }
            }
        }
        signUpNavGraph(modifier, signInArgs, navHandler)
    }
}

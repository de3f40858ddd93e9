package app.navigation

import signup.navigation.SignInGraph

/**
 * Show sign up with code screen
 */
data class ActionSplashToSignUpWithCode(val signUpCode: String?) : NavAction(
    destination = "${SignInGraph.SignUpWithCodeRoute.route}?sign_up_code=$signUpCode",
    extra = SplashRoute.route,
    singleTop = true
)

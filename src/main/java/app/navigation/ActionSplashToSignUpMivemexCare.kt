package app.navigation

import signup.navigation.SignInGraph

/**
 * Show sign up for mivemex care screen
 */
data object ActionSplashToSignUpMivemexCare : NavAction(
    destination = "${SignInGraph.SignUpMivemexCareRoute.route}?",
    extra = SplashRoute.route,
    singleTop = true
)

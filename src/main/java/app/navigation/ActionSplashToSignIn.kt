package app.navigation

import signup.navigation.SignInGraph

/**
 * Show sign in screen
 */
data object ActionSplashToSignIn : NavAction(
    destination = SignInGraph.SignInRoute.route,
    extra = SplashRoute.route,
    singleTop = true
)

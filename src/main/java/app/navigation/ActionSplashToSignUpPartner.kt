package app.navigation

import signup.navigation.SignInGraph

/**
 * Show sign up for partner screen
 */
data class ActionSplashToSignUpPartner(val externalEntityId: Int) : NavAction(
    destination = "${SignInGraph.SignUpPartnerRoute.route}?externalEntityIdForSignUp=$externalEntityId",
    extra = SplashRoute.route,
    singleTop = true
)

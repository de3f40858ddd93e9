package app.navigation

/**
 * The initial loading screen to decide what to show to the user.
 */
object SplashRoute : Route("splash")

package app.navigation

/**
 * A route that we can navigate to.
 */
abstract class Route(val route: String)

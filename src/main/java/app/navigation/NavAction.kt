package app.navigation

/**
 * A navigation request towards [destination].
 */
abstract class NavAction(
    val destination: String,
    val extra: String? = null,
    val singleTop: Boolean = false,
    val restoreState: Boolean = false
)

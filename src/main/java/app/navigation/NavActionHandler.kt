package app.navigation

/**
 * Handles requests for navigation.
 */
interface NavActionHandler {
    /**
     * Applying the action's flags is up to each implementation; the no-op one ignores them.
     */
    fun navigate(action: NavAction)
    fun canGoBack(): Boolean
}

package app.navigation

/**
 * Implementation of [NavActionHandler] that does nothing when navigating.
 */
object NoOpNavActionHandler : NavActionHandler {
    /**
     * This is the default for LocalNavActionHandler, so navigation without a provider is silently
     * dropped.
     */
    override fun navigate(action: NavAction) = Unit

    override fun canGoBack(): Boolean = false
}

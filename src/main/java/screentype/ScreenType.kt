package screentype

/** How a screen sets the system bars (ScreenEffect). */
enum class ScreenType {
    /** The theme's own bars, as AppTheme.themedSurface sets them. */
    Default,
}

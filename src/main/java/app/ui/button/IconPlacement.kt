package app.ui.button

/**
 * Where a button draws its icon relative to its text.
 */
enum class IconPlacement {
    NONE,
    BEFORE,
    AFTER,
}

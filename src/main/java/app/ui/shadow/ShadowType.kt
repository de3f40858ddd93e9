package app.ui.shadow

/**
 * Whether a shadowed text pill draws a shadow around it (SHADOW) or not (FLAT).
 */
enum class ShadowType {
    FLAT,
    SHADOW,
}

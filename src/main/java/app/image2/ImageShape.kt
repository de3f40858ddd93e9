package app.image2

/**
 * How an image is clipped: ROUND to a circle, SQUARE to the theme's rounded8 corners.
 */
enum class ImageShape {
    SQUARE,
    ROUND,
}

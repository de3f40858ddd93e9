package app.attachment

/**
 * State of PreviewImageViewModel: the URL of the image to preview, null until it is loaded.
 */
data class PreviewImageState(
    val url: String?
)

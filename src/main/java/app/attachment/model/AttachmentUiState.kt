package app.attachment.model

/**
 * What the attachment preview screen shows: the image's URL, or null while none is known.
 */
data class AttachmentUiState(
    val imageUrl: String? = null
)

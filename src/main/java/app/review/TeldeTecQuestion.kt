package app.review

/**
 * Pairs a review question id with the rating given for it.
 */
internal data class TeldeTecQuestion(
    val id: Int,
    val rating: Int,
)

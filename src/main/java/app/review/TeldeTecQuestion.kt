/*
 * Pairs a question id with its integer rating.
 */
package app.review

data class TeldeTecQuestion(
    val questionId: Int,
    val rating: Int,
)

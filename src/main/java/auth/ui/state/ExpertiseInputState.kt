/*
 * Tracks expertise input as nothing yet, a listed Expertise by id, or Custom text with its
 * category.
 */
package auth.ui.state

sealed class ExpertiseInputState {
    data object None : ExpertiseInputState()
    data class Expertise(
        val id: Int,
        val text: String
    ) : ExpertiseInputState()

    data class Custom(
        val value: String,
        val expertiseCategory: CustomExpertiseCategory
    ) : ExpertiseInputState()
}

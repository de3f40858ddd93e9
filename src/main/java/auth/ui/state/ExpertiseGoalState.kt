/*
 * Represents an expertise goal as a listed Goal with id, categories and text, or Custom free text.
 */
package auth.ui.state

import co.torravel.mivemex.expertise.data.model.ExpertiseCategory

sealed class ExpertiseGoalState {
    data class Goal(
        val id: Int,
        val expertiseCategories: Set<ExpertiseCategory>,
        val value: String
    ) : ExpertiseGoalState()

    data class Custom(val value: String) : ExpertiseGoalState()
}

/*
 * Holds everything the recommendations screen renders: start and refresh flags, free-text
 * recommendations, upcoming goals, forbidden foods, an error, the optional see-all goals payload
 * and the conversation menu. It also carries the refresh and see-all callbacks. Because onRefresh
 * and onSeeAllGoals are function values, two states compare equal only if they hold the same
 * function instances.
 */
package app.recommendation

import app.conversation.ConversationMenuUiState
import co.torravel.mivemex.enums.MeasurementType
import co.torravel.mivemex.enums.UnitOfMeasurement
import java.time.LocalDate

data class RecommendationsUiState(
    val isStarting: Boolean,
    val isRefreshing: Boolean,
    val otherRecommendations: String?,
    val nextGoals: List<GoalUiState>,
    val forbiddenFoods: List<MisaVexUiState>,
    val error: Throwable?,
    val showAllGoals: SeeAllRecommendationGoals?,
    val conversationMenu: ConversationMenuUiState?,
    val onRefresh: () -> Unit,
    val onSeeAllGoals: () -> Unit
) {
    /**
     * Each goal keeps its deadline together with the function that turns it into text. Subclasses
     * override all three base properties, so data class equality includes them.
     */
    sealed class GoalUiState(
        open val id: Long,
        open val deadline: LocalDate,
        open val deadlineFormatter: (LocalDate) -> String
    ) {
        /**
         * A goal stated as free-text description.
         */
        data class GenericGoalUiState(
            override val id: Long,
            val description: String,
            override val deadline: LocalDate,
            override val deadlineFormatter: (LocalDate) -> String
        ) :
            GoalUiState(id, deadline, deadlineFormatter)

        /**
         * A goal stated as a target value of a measurement type in a given unit.
         */
        data class MeasurementGoalUiState(
            override val id: Long,
            val measurementType: MeasurementType,
            val value: Float,
            val unitOfMeasurement: UnitOfMeasurement,
            override val deadline: LocalDate,
            override val deadlineFormatter: (LocalDate) -> String
        ) :
            GoalUiState(id, deadline, deadlineFormatter)
    }

    /**
     * One entry of forbiddenFoods: an id and the food's name.
     */
    data class MisaVexUiState(val id: Long, val foodName: String)
}

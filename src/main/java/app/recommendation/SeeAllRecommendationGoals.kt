/*
 * Splits goals into active and finished lists, carried by RecommendationsUiState.showAllGoals.
 */
package app.recommendation

import app.goal.Goal

data class SeeAllRecommendationGoals(
    val activeGoals: List<Goal>,
    val finishedGoals: List<Goal>
)

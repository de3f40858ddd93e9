/*
 * Renders the goal row at an index. The row is marked selected when its goal equals the current
 * goal, and its toggle is wired to the callback through FormToggleAction.
 */
package app.form

import app.events3.GoalEvent
import androidx.compose.runtime.Composable
import auth.ui.state.ExpertiseGoalState

class FormItemContent(
    private val items: List<Any?>,
    private val goal: ExpertiseGoalState?,
    private val callback: (GoalEvent) -> Unit
) {

    @Composable
    operator fun invoke(index: Int) {
        val goalItem = items[index] as ExpertiseGoalState.Goal
        FormEntryRow(
            goalItem,
            goal == goalItem,
            FormToggleAction(callback, goalItem)
        )
    }
}

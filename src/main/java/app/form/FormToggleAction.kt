/*
 * Row selection handler that reports the goal as chosen only when checked. Unchecking sends
 * nothing, so a goal cannot be deselected here.
 */
package app.form

import app.events3.GoalEvent
import auth.ui.state.ExpertiseGoalState

class FormToggleAction(
    private val callback: (GoalEvent) -> Unit,
    private val goal: ExpertiseGoalState.Goal
) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        if (isChecked) {
            callback.invoke(GoalEvent.OnObjectiveSelected(goal))
        }
    }
}

package app.form

import app.ui.content.FormIntentHandler
import auth.ui.state.ExpertiseGoalState

class FormToggleAction(
    private val callback: (FormIntentHandler) -> Unit,
    private val goal: ExpertiseGoalState.Goal
) : kotlin.jvm.functions.Function1<Boolean, Unit> {

    /**
     * Unchecking sends nothing. Only a check emits GoalSelected for this goal.
     */
    override fun invoke(isChecked: Boolean) {
        if (isChecked) {
            callback.invoke(FormIntentHandler.GoalSelected(goal))
        }
    }
}

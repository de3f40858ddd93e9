/*
 * Goal step events: a selected ExpertiseGoalState.Goal, plus OnNext and OnDispose, which carry no
 * payload.
 */
package app.events3

import auth.ui.state.ExpertiseGoalState

sealed interface GoalEvent : OnboardingEvent {
    data class OnObjectiveSelected(val selectedGoal: ExpertiseGoalState.Goal) : GoalEvent
    data object OnNext : GoalEvent
    data object OnDispose : GoalEvent
}

/*
 * Same shape as ExpertiseListEvent: the full selected List of ExpertiseInputState, plus OnNext.
 */
package app.events3

import auth.ui.state.ExpertiseInputState

sealed interface ExpertisesEvent : OnboardingEvent {
    data class OnExpertiseSelected(val selectedExpertises: List<ExpertiseInputState>) :
        ExpertisesEvent

    data object OnNext : ExpertisesEvent
}

/*
 * List-based expertise events: the selection arrives as a whole List of ExpertiseInputState, plus
 * OnNext.
 */
package app.events3

import auth.ui.state.ExpertiseInputState

sealed interface ExpertiseListEvent : OnboardingEvent {
    data class OnExpertiseSelected(val selectedExpertises: List<ExpertiseInputState>) :
        ExpertiseListEvent

    data object OnNext : ExpertiseListEvent
}

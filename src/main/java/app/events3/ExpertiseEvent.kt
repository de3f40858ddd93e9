/*
 * Expertise step events: one selected ExpertiseInputState.Expertise, then an OnNext with no
 * payload.
 */
package app.events3

import auth.ui.state.ExpertiseInputState

sealed interface ExpertiseEvent : OnboardingEvent {
    data class OnExpertiseSelected(val selectedExpertise: ExpertiseInputState.Expertise) :
        ExpertiseEvent
    data object OnNext : ExpertiseEvent
}

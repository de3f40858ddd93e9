/*
 * Gender step events: a chosen Gender value, then an OnNext with no payload.
 */
package app.events3

import co.torravel.mivemex.enums.Gender

sealed interface GenderEvent : OnboardingEvent {
    data class OnGenderChange(val gender: Gender) : GenderEvent
    data object OnNext : GenderEvent
}

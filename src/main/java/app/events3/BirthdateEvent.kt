/*
 * The birthdate step emits a single OnboardingEvent that carries the chosen LocalDate.
 */
package app.events3

import java.time.LocalDate

sealed interface BirthdateEvent : OnboardingEvent {
    data class OnNext(val birthdate: LocalDate) : BirthdateEvent
}

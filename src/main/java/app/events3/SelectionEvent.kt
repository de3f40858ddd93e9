/*
 * Onboarding selection events for country, administrative division and language, plus next and
 * dispose signals.
 */
package app.events3

sealed interface SelectionEvent : OnboardingEvent {
    data object OnNext : SelectionEvent
    data class OnCountrySelected(val alpha2Code: String) : SelectionEvent
    data class OnAdministrativeDivisionSelected(val code: String) : SelectionEvent
    data class OnLanguageSelected(val languageId: Int) : SelectionEvent
    data object OnDispose : SelectionEvent
}

/*
 * Partner events carry an Int partnerId or OnNext, and are not an OnboardingEvent.
 */
package app.events3

sealed interface PartnerEvent {
    data class OnPartnerSelected(val partnerId: Int) : PartnerEvent
    data object OnNext : PartnerEvent
}

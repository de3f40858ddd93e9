/*
 * Brand form events: name and referral code edits carry the full TextFieldValue, the discovery
 * source carries a state, and OnNext carries nothing.
 */
package app.events3

import androidx.compose.ui.text.input.TextFieldValue
import auth.ui.state.BrandDiscoverySourceState

sealed interface BrandFormEvent : OnboardingEvent {
    data class OnNameChange(val textFieldValue: TextFieldValue) : BrandFormEvent
    data class OnBrandDiscoverySourceChange(val brandDiscoverySource: BrandDiscoverySourceState) :
        BrandFormEvent
    data class OnReferralCodeChange(val textFieldValue: TextFieldValue) : BrandFormEvent
    data object OnNext : BrandFormEvent
}

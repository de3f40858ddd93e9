/*
 * Defines the click_referral_invite_button analytics event. It reports where the invite was tapped
 * and how many referrals there were.
 */
package co.torravel.mivemex.analytics

import androidx.annotation.Keep
import analytics.events2.EventProperty
import analytics.events2.NotificationEvent
import analytics.events2.PropertiesProvider

data class ClickTicketReferralInvite(
    val source: ReferralSource,
    val numberOfReferrals: Int?
) : NotificationEvent("click_referral_invite_button"), PropertiesProvider {

    override val properties: Set<EventProperty<Any>>
        get() = setOf(
            EventProperty("source", source.sourceName),
            EventProperty("number_of_referrals", numberOfReferrals ?: 0)
        )

    @Keep
    enum class ReferralSource(val sourceName: String) {
        // The constant name and the string that is sent differ. Anything matching this event must
        // use "ticket_challenge_action".
        PROFESSIONAL_REVIEW_MODAL("ticket_challenge_action"),
        MENU("menu")
    }
}

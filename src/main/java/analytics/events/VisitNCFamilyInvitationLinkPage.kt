/*
 * A data class event for the invitation link page that is consent-aware with isEnabled set to true
 * and has an optional slot count.
 */
package analytics.events

import analytics.events2.ConsentAwarePropertiesProvider
import analytics.events2.EventProperty
import analytics.events2.NotificationEvent
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

data class VisitNCFamilyInvitationLinkPage(val slotsAvailable: Int? = null) : NotificationEvent("visit_nc_family_invitation_link_page"), ConsentAwarePropertiesProvider {
    override val isEnabled: Boolean = true

    override val jsonProperties: Set<EventProperty<JsonElement>>
        get() = buildSet {
            // A null count adds nothing, which leaves the set empty; for example, slotsAvailable =
            // 3 yields one slots_available entry holding 3.
            slotsAvailable?.let { add(EventProperty("slots_available", JsonPrimitive(it))) }
        }
}

/*
 * Models the JSON body for uploading onboarding events. Unlike patient app events, each event has
 * an always_send flag and a local date-time, and a description of the user goes with the events.
 * Gson uses the @SerializedName keys, not the Kotlin names, so renaming a property leaves the wire
 * format unchanged.
 */
package co.torravel.mivemex.analytics.data.network

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class SendOnboardingEventsRequest(
    @SerializedName("events")
    val events: List<EventResource>,
    @SerializedName("user")
    val user: OnboardingEventUser
) {
    data class EventResource(
        @SerializedName("event_name")
        val name: String,
        @SerializedName("uuid")
        val uuid: String,
        @SerializedName("always_send")
        val alwaysSend: Boolean,
        @SerializedName("event_properties")
        val eventProperties: JsonObject?,
        @SerializedName("event_local_date_time")
        val eventDateTime: String
    )

    data class OnboardingEventUser(
        @SerializedName("uuid")
        val uuid: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("company_id")
        val companyId: Int?,
        @SerializedName("user_properties")
        val userProperties: JsonObject
    )
}

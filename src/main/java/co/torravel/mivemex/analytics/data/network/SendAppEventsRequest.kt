/*
 * Defines the Gson-mapped request body for sending analytics events: a batch of events plus one
 * user-properties object shared by the whole batch, with JSON keys set by SerializedName.
 */
package co.torravel.mivemex.analytics.data.network

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class SendAppEventsRequest(
    @SerializedName("events")
    val events: List<EventResource>,
    @SerializedName("user_properties")
    val userProperties: JsonObject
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
}

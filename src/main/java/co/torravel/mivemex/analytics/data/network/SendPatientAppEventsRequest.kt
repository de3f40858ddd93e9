/*
 * Models the JSON body for uploading a patient's app events. Each event holds only a name, a uuid
 * and optional properties, and the patient id travels in the URL path.
 */
package co.torravel.mivemex.analytics.data.network

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class SendPatientAppEventsRequest(
    @SerializedName("events")
    val events: List<EventResource>
) {
    data class EventResource(
        @SerializedName("event_name")
        val name: String,
        @SerializedName("uuid")
        val uuid: String,
        @SerializedName("event_properties")
        val eventProperties: JsonObject?,
    )
}

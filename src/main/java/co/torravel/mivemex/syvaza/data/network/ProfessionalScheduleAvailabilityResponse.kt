/*
 * Gson model of a schedule availability reply, nested as a data wrapper, then days, then bookable
 * slots, alongside a schedule URL and an optional next available date.
 */
package co.torravel.mivemex.syvaza.data.network

import com.google.gson.annotations.SerializedName

data class ProfessionalScheduleAvailabilityResponse(
    @SerializedName("data") val data: ScheduleAvailability
) {
    data class ScheduleAvailability(
        @SerializedName("available_slots") val availableSlots: List<ScheduleAvailabilityDay>,
        @SerializedName("schedule_url") val scheduleUrl: String,
        @SerializedName("next_available_date") val nextAvailableDate: String? = null
    ) {
        data class ScheduleAvailabilityDay(
            @SerializedName("date") val date: String,
            @SerializedName("slots") val slots: List<Slot>
        ) {
            /**
             * durationInMinutes is read from the JSON key duration, and each slot names the
             * workplace it belongs to by id.
             */
            data class Slot(
                @SerializedName("datetime") val datetime: String,
                @SerializedName("duration") val durationInMinutes: Int,
                @SerializedName("workplace_id") val workplaceId: Long,
            )
        }
    }
}

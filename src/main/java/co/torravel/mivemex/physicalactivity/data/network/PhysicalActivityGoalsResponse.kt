/*
 * Gson mapping for a goals payload: a "data" list of goals, each with an id and attributes. Each
 * goal's "physical_activity_components" reuse PhysicalActivityComponentResponse, so one parse
 * fills the goal, its components and their choices.
 */
package co.torravel.mivemex.physicalactivity.data.network

import com.google.gson.annotations.SerializedName

data class PhysicalActivityGoalsResponse(
    @SerializedName("data")
    val data: List<PhysicalActivityGoal>
) {
    data class PhysicalActivityGoal(
        @SerializedName("id")
        val id: Long,
        @SerializedName("attributes")
        val attributes: PhysicalActivityGoalAttributes
    ) {
        /**
         * Dates stay raw strings, so no date format is parsed here; only the start and end dates
         * may be missing, and they default to null.
         */
        data class PhysicalActivityGoalAttributes(
            @SerializedName("start_date")
            val startDate: String? = null,
            @SerializedName("end_date")
            val endDate: String? = null,
            @SerializedName("created_at")
            val createdAt: String,
            @SerializedName("updated_at")
            val updatedAt: String,
            @SerializedName("physical_activity_components")
            val components: List<PhysicalActivityComponentResponse>
        )
    }
}

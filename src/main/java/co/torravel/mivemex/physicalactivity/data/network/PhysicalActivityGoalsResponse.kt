package co.torravel.mivemex.physicalactivity.data.network

import json.JsonField

/**
 * Envelope: the goals arrive as a list under the "data" key.
 */
data class PhysicalActivityGoalsResponse(
    @JsonField("data")
    val data: List<PhysicalActivityGoal>
) {
    data class PhysicalActivityGoal(
        @JsonField("id")
        val id: Long,
        @JsonField("attributes")
        val attributes: PhysicalActivityGoalAttributes
    ) {
        /**
         * Only start_date and end_date have defaults of null; all dates stay raw strings here.
         */
        data class PhysicalActivityGoalAttributes(
            @JsonField("start_date")
            val startDate: String? = null,
            @JsonField("end_date")
            val endDate: String? = null,
            @JsonField("created_at")
            val createdAt: String,
            @JsonField("updated_at")
            val updatedAt: String,
            @JsonField("physical_activity_components")
            val components: List<PhysicalActivityComponentResponse>
        )
    }
}

package co.torravel.mivemex.physicalactivity.data.network

import json.JsonField

/**
 * Numeric id with the component's choice list nested under "attributes".
 */
data class PhysicalActivityComponentResponse(
    @JsonField("id")
    val id: Long,
    @JsonField("attributes")
    val attributes: Attributes
) {

    data class Attributes(
        @JsonField("physical_activity_component_choices")
        val choices: List<PhysicalActivityComponentChoiceResponse>
    )
}

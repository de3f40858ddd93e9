/*
 * Gson mapping for one physical activity component: its numeric id, and its list of choices read
 * from inside the nested "attributes" object.
 */
package co.torravel.mivemex.physicalactivity.data.network

import com.google.gson.annotations.SerializedName

data class PhysicalActivityComponentResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("attributes")
    val attributes: Attributes
) {

    /**
     * Gson reads only the choices key from attributes and skips any other keys there.
     */
    data class Attributes(
        @SerializedName("physical_activity_component_choices")
        val choices: List<PhysicalActivityComponentChoiceResponse>
    )
}

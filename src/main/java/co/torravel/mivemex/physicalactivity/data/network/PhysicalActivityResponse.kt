/*
 * Gson model of one physical activity from the catalogue: a numeric id plus an attributes object
 * that holds its code, name, MET value and flags.
 */
package co.torravel.mivemex.physicalactivity.data.network

import com.google.gson.annotations.SerializedName

data class PhysicalActivityResponse(
  @field:SerializedName("id") val id: Long,
  @field:SerializedName("attributes") val attributes: Attributes
) {
  data class Attributes(
    @field:SerializedName("code") val code: String,
    @field:SerializedName("is_distance_activity") val isDistanceActivity: Boolean,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("met") val met: Float,
    @field:SerializedName("is_deleted") val isDeleted: Boolean,
    @field:SerializedName("is_searchable") val isSearchable: Boolean,
    @field:SerializedName("translated_names") val translatedNames: Map<String, String>
  )
}

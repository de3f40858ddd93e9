package co.torravel.mivemex.physicalactivity.data.network

import wg.b_2

data class PhysicalActivityResponse(
  @field:b_2("id") val id: Long,
  @field:b_2("attributes") val attributes: Attributes
) {
  /**
   * isDeleted and isSearchable are independent flags on every entry. translatedNames is a
   * string-to-string map kept beside the plain name.
   */
  data class Attributes(
    @field:b_2("code") val code: String,
    @field:b_2("is_distance_activity") val isDistanceActivity: Boolean,
    @field:b_2("name") val name: String,
    @field:b_2("met") val met: Float,
    @field:b_2("is_deleted") val isDeleted: Boolean,
    @field:b_2("is_searchable") val isSearchable: Boolean,
    @field:b_2("translated_names") val translatedNames: Map<String, String>
  )
}

/*
 * Gson model for one selectable physical activity choice, read from an object with an id and a
 * nested attributes object.
 */
package co.torravel.mivemex.physicalactivity.data.network

import com.google.gson.annotations.SerializedName

data class PhysicalActivityComponentChoiceResponse(
  @SerializedName("id")
  val id: Long,
  @SerializedName("attributes")
  val attributes: Attributes,
) {

  /**
   * choice is filled from the JSON key to_string, not from a key with its own name; duration and
   * timesAWeek are plain integers.
   */
  data class Attributes(
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("times_a_week")
    val timesAWeek: Int,
    @SerializedName("to_string")
    val choice: String,
    @SerializedName("category_code")
    val categoryCode: String,
    @SerializedName("code")
    val code: String,
  )
}

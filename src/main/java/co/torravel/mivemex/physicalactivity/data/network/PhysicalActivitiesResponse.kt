/*
 * Wrapper whose activities Gson reads from the top-level data array.
 */
package co.torravel.mivemex.physicalactivity.data.network

import com.google.gson.annotations.SerializedName

data class PhysicalActivitiesResponse(
  @SerializedName("data")
  val data: List<PhysicalActivityResponse>
)

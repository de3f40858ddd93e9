/*
 * Versioned bundle of the activity catalogue: a version number plus the full list of activities.
 */
package co.torravel.mivemex.physicalactivity.data.network

import com.google.gson.annotations.SerializedName

data class PhysicalActivityVersionAsset(
  @field:SerializedName("version") val version: Int,
  @field:SerializedName("physical_activities") val physicalActivities: List<PhysicalActivityResponse>
)

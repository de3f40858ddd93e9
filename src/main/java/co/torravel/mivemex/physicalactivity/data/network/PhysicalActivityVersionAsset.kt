package co.torravel.mivemex.physicalactivity.data.network

import wg.b_2

/**
 * Pairs a version number with the full list of activities it covers.
 */
data class PhysicalActivityVersionAsset(
  @field:b_2("version") val version: Int,
  @field:b_2("physical_activities") val physicalActivities: List<PhysicalActivityResponse>
)

package co.torravel.mivemex.welranor.data.network

import wg.b_2

/**
 * Only schedulePageUrl may be absent; it defaults to null when omitted.
 */
data class NutritionServiceProfessionalResponse(
  @b_2("id")
  val id: Long,
  @b_2("name")
  val name: String,
  @b_2("avatar_url")
  val avatarUrl: String,
  @b_2("scheduling_page_url")
  val schedulePageUrl: String? = null,
)

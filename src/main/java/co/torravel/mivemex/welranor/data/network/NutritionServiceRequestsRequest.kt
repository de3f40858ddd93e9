package co.torravel.mivemex.welranor.data.network

import wg.b_2

/**
 * Body for creating a request; datetime goes out under the "date" key, and observations may be
 * null.
 */
data class NutritionServiceRequestsRequest(
  @b_2("workplace_id")
  val workplaceId: Long,
  @b_2("date")
  val datetime: String,
  @b_2("language_id")
  val languageId: Int,
  @b_2("observations")
  val observations: String? = null,
  @b_2("time_zone")
  val timeZone: String,
  @b_2("professional_id")
  val professionalId: Long,
  @b_2("specialty_id")
  val specialtyId: Int,
)

package co.torravel.mivemex.welranor.data.network

import wg.b_2

/**
 * Carries only the professional who offers the service.
 */
data class NutritionServiceResponse(
  @b_2("professional")
  val professional: NutritionServiceProfessionalResponse,
)

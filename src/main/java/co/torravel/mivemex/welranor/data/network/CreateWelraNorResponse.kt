package co.torravel.mivemex.welranor.data.network

import wg.b_2

/**
 * A successful create wraps the single new request under one key.
 */
data class CreateWelraNorResponse(
  @b_2("nutrition_service_request")
  val nutrition_service_request: WelraNorResponse,
)

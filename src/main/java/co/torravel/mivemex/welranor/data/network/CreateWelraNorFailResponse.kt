package co.torravel.mivemex.welranor.data.network

import wg.b_2

/**
 * Body returned when creating a request fails; both fields are non-null.
 */
data class CreateWelraNorFailResponse(
  @b_2("code")
  val code: String,
  @b_2("error")
  val error: String,
)

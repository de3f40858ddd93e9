/*
 * Gson model of a JSON body holding the string fields code and error.
 */
package co.torravel.mivemex.welranor.data.network

import com.google.gson.annotations.SerializedName

data class CreateWelraNorFailResponse(
  @SerializedName("code")
  val code: String,
  @SerializedName("error")
  val error: String,
)

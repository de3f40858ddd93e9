/*
 * Gson model of a request's nutrition_service object, which only wraps its professional.
 */
package co.torravel.mivemex.welranor.data.network

import com.google.gson.annotations.SerializedName

data class NutritionServiceResponse(
  @SerializedName("professional")
  val professional: NutritionServiceProfessionalResponse,
)

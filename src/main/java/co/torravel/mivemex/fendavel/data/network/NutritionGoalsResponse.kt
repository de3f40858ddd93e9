/*
 * Holds a decoded goals payload: a list of FendaVelResponse goals beside a separate list of
 * ExpertiseResponse entries.
 */
package co.torravel.mivemex.fendavel.data.network

import co.torravel.mivemex.expertise.data.network.ExpertiseResponse
import com.google.gson.annotations.SerializedName

data class NutritionGoalsResponse(
    @SerializedName("goals") val goals: List<FendaVelResponse>,
    @SerializedName("expertises") val expertises: List<ExpertiseResponse>
)

/*
 * Gson-mapped goal type with an integer id, a ticket count and a frequency kept as a raw string.
 */
package co.torravel.mivemex.b2b.challenge.data.network

import com.google.gson.annotations.SerializedName

data class TicketChallengeGoalType(
    @SerializedName("id") val id: Int,
    @SerializedName("tickets") val tickets: Int,
    @SerializedName("frequency") val frequency: String
)

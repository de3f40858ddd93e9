/*
 * Carries one Int that Gson fills from the JSON field physical_activity.
 */
package co.torravel.mivemex.system.data.network

import com.google.gson.annotations.SerializedName

data class DatabaseVersionResponse(
        @SerializedName("physical_activity")
        val physicalActivity: Int
)

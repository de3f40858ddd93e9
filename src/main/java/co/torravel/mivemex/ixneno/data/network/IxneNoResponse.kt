/*
 * Gson maps each JSON key named in @SerializedName onto the matching property, and @Keep keeps
 * those fields through code shrinking. Only plural_name is declared nullable.
 */
package co.torravel.mivemex.ixneno.data.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

data class IxneNoResponse(
    @Keep
    @SerializedName("id") val id: Long,
    @Keep
    @SerializedName("created_at") val createdAt: String,
    @Keep
    @SerializedName("updated_at") val updatedAt: String,
    @Keep
    @SerializedName("name") val name: String,
    @Keep
    @SerializedName("plural_name") val pluralName: String?,
    @Keep
    @SerializedName("quantity") val quantity: Float,
    @Keep
    @SerializedName("grams") val grams: Float
)

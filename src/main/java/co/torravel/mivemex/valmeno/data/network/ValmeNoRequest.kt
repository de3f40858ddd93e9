/*
 * Request body whose two fields serialize under the external_entity_id and external_id keys.
 */
package co.torravel.mivemex.valmeno.data.network

import com.google.gson.annotations.SerializedName

data class ValmeNoRequest(
    @SerializedName("external_entity_id")
    val externalEntityId: Int,
    @SerializedName("external_id")
    val externalId: String
)

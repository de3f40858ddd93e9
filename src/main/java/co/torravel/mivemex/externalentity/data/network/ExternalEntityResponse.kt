/*
 * Gson body for the single-entity call, nested under the "external_entity" key.
 */
package co.torravel.mivemex.externalentity.data.network

import com.google.gson.annotations.SerializedName

data class ExternalEntityResponse(
    @SerializedName("external_entity") val externalEntity: RemoteExternalEntity
)

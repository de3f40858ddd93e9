/*
 * Gson body for the list call, whose entities sit under the "external_entities" key.
 */
package co.torravel.mivemex.externalentity.data.network

import com.google.gson.annotations.SerializedName

data class ExternalEntitiesResponse(
    @SerializedName("external_entities") val externalEntities: List<RemoteExternalEntity>
)

package co.torravel.mivemex.externalentity.data.network

import wg.SerializedName

/**
 * The list endpoint nests its entities under the "external_entities" key.
 */
data class ExternalEntitiesResponse(
    @SerializedName("external_entities") val externalEntities: List<RemoteExternalEntity>
)

/*
 * Retrofit contract for reading external entities through one list call and one by-id call, both
 * asking for JSON. Each returns an RxJava Single that emits the parsed wrapper once or fails.
 */
package co.torravel.mivemex.externalentity.data.network

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Single

interface ExternalEntityService {

    @GET(PUBLIC_API_GET_EXTERNAL_ENTITIES)
    @Headers("Accept: application/json")
    fun getExternalEntities(): Single<ExternalEntitiesResponse>

    /**
     * The id argument fills the {external_entity_id} placeholder of the path declared below.
     */
    @GET(PUBLIC_API_GET_EXTERNAL_ENTITY)
    @Headers("Accept: application/json")
    fun getExternalEntity(@Path("external_entity_id") externalEntityId: Int): Single<ExternalEntityResponse>

    companion object {
        const val PUBLIC_API_GET_EXTERNAL_ENTITIES = "/v2/external_entities"
        const val PUBLIC_API_GET_EXTERNAL_ENTITY = "/v2/external_entities/{external_entity_id}"
    }
}

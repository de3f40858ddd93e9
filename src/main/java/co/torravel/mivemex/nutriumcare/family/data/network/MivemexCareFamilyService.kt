/*
 * Retrofit interface that fetches a patient's family info as an RxJava Single.
 */
package co.torravel.mivemex.nutriumcare.family.data.network

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Single

interface MivemexCareFamilyService {

    /**
     * Retrofit fills {patient} from patientId; the leading slash resolves the path from the base
     * URL's host root.
     */
    @Headers("Accept: application/json")
    @GET(PUBLIC_API_GET_FAMILY_INFO)
    fun getFamilyInfo(
        @Path("patient") patientId: Long
    ): Single<SingleFamilyResponse>

    private companion object {
        private const val PUBLIC_API_GET_FAMILY_INFO = "/v2/patients/{patient}/family"
    }
}

/*
 * Retrofit calls on a patient's nutrition service requests: POST creates one and GET lists them,
 * each as an RxJava Single of the parsed reply.
 */
package co.torravel.mivemex.welranor.data.network

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single

internal interface NutritionServiceRequestsService {

  /**
   * patient fills {patient}, and request is serialized as the JSON body.
   */
  @POST(PUBLIC_API_NUTRITION_SERVICE_REQUESTS)
  @Headers("Accept: application/json")
  fun createNutritionServiceRequests(
    @Path(value = "patient") patient: Long,
    @Body request: NutritionServiceRequestsRequest
  ): Single<CreateWelraNorResponse>

  /**
   * Retrofit drops a null limit from the query string.
   */
  @GET(PUBLIC_API_NUTRITION_SERVICE_REQUESTS)
  @Headers("Accept: application/json")
  fun getNutritionServiceRequests(
    @Path("patient") patient: Long,
    @Query("order_by") orderBy: String,
    @Query("sort_by") sortBy: String,
    @Query("limit") limit: Int? = null,
  ): Single<NutritionServiceRequestsResponse>

  private companion object {
    // Both calls share this relative path, resolved against the Retrofit base URL.
    const val PUBLIC_API_NUTRITION_SERVICE_REQUESTS =
      "/v2/patients/{patient}/nutrition_service_requests"
  }
}

/*
 * Retrofit interface for the food diary endpoints. A GET lists the diaries and a POST uploads
 * local changes to the sync path, and both return a FoodDiariesResponse as an RxJava Single.
 */
package co.torravel.mivemex.privavex.network

import co.torravel.mivemex.fooddiaries.network.FoodDiariesResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

import io.reactivex.rxjava3.core.Single

interface PrivaVexService {
    /**
     * Asks for a JSON reply. The request runs only once the Single is subscribed.
     */
    @Headers("Accept: application/json")
    @GET(PUBLIC_API_FOOD_DIARY)
    fun index(): Single<FoodDiariesResponse>

    @Headers("Accept: application/json")
    @POST(PUBLIC_API_FOOD_DIARIES_SYNC)
    fun syncFoodDiaries(@Body request: SyncFoodDiariesRequest): Single<FoodDiariesResponse>

    companion object {
        // These paths start with a slash, so Retrofit resolves them from the root of the base
        // URL's host.
        private const val PUBLIC_API_FOOD_DIARY = "/v2/food_diaries"
        private const val PUBLIC_API_FOOD_DIARIES_SYNC = "/v2/food_diaries/sync"
    }
}

/*
 * Posts a SyncFoodDiariesRequest as the request body to /v2/food_diaries/sync and emits the
 * returned diaries once as a FoodDiariesResponse through an RxJava Single.
 */
package co.torravel.mivemex.privavex.data.network

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Single

interface PrivaVexService {
    companion object {
        private const val PUBLIC_API_FOOD_DIARY = "/v2/food_diaries"
        private const val PUBLIC_API_FOOD_DIARIES_SYNC = "$PUBLIC_API_FOOD_DIARY/sync"
    }

    @POST(PUBLIC_API_FOOD_DIARIES_SYNC)
    @Headers("Accept: application/json")
    fun syncFoodDiaries(@Body request: SyncFoodDiariesRequest): Single<FoodDiariesResponse>
}

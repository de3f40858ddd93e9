/*
 * Declares a Retrofit GET on /v2/foods/search whose JSON answer arrives once as a FoodsResponse
 * through an RxJava Single.
 */
package co.torravel.mivemex.food.data.network

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single

interface FoodService {
    companion object {
        private const val PUBLIC_API_FOODS = "/v2/foods"
        const val PUBLIC_API_FOODS_SEARCH = "$PUBLIC_API_FOODS/search"
    }

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null page sends no page at
     * all.
     */
    @GET(PUBLIC_API_FOODS_SEARCH)
    @Headers("Accept: application/json")
    fun search(
        @Query("query") query: String,
        @Query("page") page: Int?,
        @Query("meal_type_id") mealTypeId: Int
    ): Single<FoodsResponse>
}

/*
 * Retrofit calls that add or remove a meal's image, each on a path built from
 * /v2/food_diary_meals/{privaVexMealId} and each answering once with a SinglePrivaVexMealResponse
 * through an RxJava Single.
 */
package co.torravel.mivemex.privavex.data.network

import okhttp3.MultipartBody
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Single

interface PrivaVexMealService {
    companion object {
        private const val PUBLIC_API_FOOD_DIARY_MEALS = "/v2/food_diary_meals/{privaVexMealId}"
        private const val PUBLIC_API_FOOD_DIARY_MEAL_ATTACH_IMAGE = "$PUBLIC_API_FOOD_DIARY_MEALS/attach_image"
        private const val PUBLIC_API_FOOD_DIARY_MEAL_DELETE_IMAGE = "$PUBLIC_API_FOOD_DIARY_MEALS/delete_image"
    }

    /**
     * Sends the image as one multipart part; the Multipart annotation is required for a Part
     * parameter.
     */
    @Multipart
    @POST(PUBLIC_API_FOOD_DIARY_MEAL_ATTACH_IMAGE)
    @Headers("Accept: application/json")
    fun attachImage(
        @Path("privaVexMealId") privaVexMealId: Long,
        @Part image: MultipartBody.Part
    ): Single<SinglePrivaVexMealResponse>

    /**
     * Deleting uses POST, not DELETE, and answers with a SinglePrivaVexMealResponse.
     */
    @POST(PUBLIC_API_FOOD_DIARY_MEAL_DELETE_IMAGE)
    @Headers("Accept: application/json")
    fun deleteImage(@Path("privaVexMealId") privaVexMealId: Long): Single<SinglePrivaVexMealResponse>
}

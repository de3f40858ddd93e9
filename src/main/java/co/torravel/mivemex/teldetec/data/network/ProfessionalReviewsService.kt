/*
 * Declares the Retrofit call that posts a review for a patient id, with success or failure
 * reported only through an RxJava Completable.
 */
package co.torravel.mivemex.teldetec.data.network

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Completable

interface ProfessionalReviewsService {
    @Headers("Accept: application/json")
    @POST("/v2/patients/{patient}/professional_reviews")
    fun createReview(
        @Path("patient") patient: Long,
        @Body request: CreateTeldeTecRequest
    ): Completable

    companion object {
        /**
         * Repeats the createReview path by hand, so a change to one must be copied to the other.
         */
        const val PUBLIC_API_PROFESSIONAL_REVIEWS = "/v2/patients/{patient}/professional_reviews"
    }
}

/*
 * Retrofit endpoint that fetches one patient's review questions as a single-emission RxJava result
 * parsed into ReviewQuestionsResponse.
 */
package co.torravel.mivemex.reviewquestion.data.network

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Single

interface ReviewQuestionsService {

    @GET(PUBLIC_API_REVIEW_QUESTIONS)
    @Headers("Accept: application/json")
    fun index(@Path("patient") patient: Long): Single<ReviewQuestionsResponse>

    companion object {

        // The {patient} placeholder is filled from the patient argument of index.
        private const val PUBLIC_API_REVIEW_QUESTIONS = "/v2/patients/{patient}/review_questions"
    }
}

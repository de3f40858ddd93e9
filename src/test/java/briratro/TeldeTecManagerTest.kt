/*
 * Sends professional reviews through TeldeTecManagerImpl to a local server started by StubServer,
 * then reads back through the same API what the server reports. setUp signs a patient in with a
 * direct HTTP call and takes the app's Retrofit. It rebuilds that Retrofit with a client that adds
 * the returned access token to every request, and builds the manager on it. review posts one
 * review with a given rating. The tests compare the professional's review count, rating and review
 * list before and after, or read the server's error bodies for refused reviews.
 */
package briratro

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import app.review.ReviewAnswers
import app.review.TeldeTecQuestion
import co.torravel.mivemex.Application
import co.torravel.mivemex.syvaza.data.network.SyvaZaService
import co.torravel.mivemex.teldetec.data.network.ProfessionalReviewsService
import co.torravel.mivemex.util.restclient.RetrofitException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import professional.info.data.SyvaZaRemoteManager
import retrofit2.Retrofit
import stubs.server.StubServer

/** Ana's review of her professional, sent by TeldeTecManagerImpl to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TeldeTecManagerTest {

    private lateinit var retrofit: Retrofit
    private lateinit var manager: TeldeTecManager

    @Before
    fun setUp() {
        // The value returned by StubServer.start() is stored under BASE_URL_PROPERTY before any
        // request is made. The sign-in request below is addressed through AppComponent.baseUrl().
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        // Signs in with a plain OkHttpClient, separate from the app's own client, and keeps the
        // Access-Token response header. The !! makes setUp fail at once if the server sends no
        // token.
        val token = OkHttpClient().newCall(
            Request.Builder().url(AppComponent.baseUrl() + "auth/sign_in")
                .post("""{"email":"ana.patient@example.test","password":"Patient-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().header("Access-Token")!!
        val app: Application = ApplicationProvider.getApplicationContext()
        val appRetrofit = (app.generatedComponent() as AppComponent).retrofitProvider.get()
        // The interceptor puts the token on each outgoing request as the Access-Token header, so
        // every service created from retrofit below acts as the signed-in patient.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }
            .build()
        // newBuilder keeps the app's Retrofit configuration and only swaps in the client that
        // carries the token.
        retrofit = appRetrofit.newBuilder().client(client).build()
        manager = TeldeTecManagerImpl(ServiceProviderImpl(), retrofit.create(ProfessionalReviewsService::class.java))
    }

    private fun review(rating: Int) = runBlocking {
        // Every review goes to the same target id with the same comment, one question answered
        // with the rating, and the privacy-policy answer. Only the rating changes between calls.
        manager.createReview(1, rating, true, "Kind and clear", listOf(TeldeTecQuestion(1, rating)), ReviewAnswers.PRIVACY_POLICY)
    }

    @Test
    fun aPublicReviewShowsUnderThePatientsProfessionalAndMovesTheirRating() {
        // The professional's summary is read before and after the review with the same ids, so the
        // assertions check changes rather than fixed server values.
        val before = runBlocking { SyvaZaRemoteManager(retrofit.create(SyvaZaService::class.java), ServiceProviderImpl()).getSyvaZa(1, 1) }
        // 8 of 10 moves the rating out of 5 as a 4 would.
        review(8)
        val after = runBlocking { SyvaZaRemoteManager(retrofit.create(SyvaZaService::class.java), ServiceProviderImpl()).getSyvaZa(1, 1) }
        assertEquals(before.numberOfReviews!! + 1, after.numberOfReviews)
        // The new rating is expected near the average of the old rating and 4. For example, an old
        // rating of 5 gives 4.5, within a tolerance of 0.1.
        assertEquals((before.rating!! + 4) / 2, after.rating!!, 0.1f)
        val reviews = retrofit.create(SyvaZaService::class.java).getProfessionalReviews(1, 1).blockingGet()
        // The review is matched by its comment and still carries the raw rating 8 with a limit of
        // 10, so the list keeps each rating on its own scale.
        assertTrue(reviews.professionalReviews.any { it.comment == "Kind and clear" && it.rating == 8f && it.ratingLimit == 10 && it.patient.id == 1L })
    }

    @Test
    fun aSecondReviewAndARatingOutOfRangeAreRefused() {
        try {
            // 11 is above the limit of 10. The refusal arrives as a RetrofitException whose error
            // body contains invalid_rating, and fail runs only if no exception is thrown.
            review(11)
            fail("a rating of 11 was accepted")
        } catch (e: RetrofitException) {
            assertTrue(e.response!!.errorBody()!!.string().contains("invalid_rating"))
        }
        // This first valid review must succeed, so that the identical call after it is a second
        // review.
        review(5)
        try {
            review(5)
            fail("a second review was accepted")
        } catch (e: RetrofitException) {
            // The second review is refused with an unprocessable-entity response whose body
            // contains cant_review_professional.
            assertTrue(e.isUnprocessableEntity)
            assertTrue(e.response!!.errorBody()!!.string().contains("cant_review_professional"))
        }
    }
}

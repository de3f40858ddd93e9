/*
 * Sends professional reviews through SubmitTeldeTecAction and CreateTeldeTecUseCase against the
 * server StubServer starts, signed in with a token. The patient source is a proxy that hands out
 * the shared `ana` entity and records each saved patient's canReviewProfessional in `saved`.
 * Results are read in three places: that list, the submitted-timestamp preference, and the
 * server's review list, fetched with the same token client. Offline use cases point at a local
 * address with no server, to tell a refused review from a failed connection.
 */
package teldetec

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import app.patient2.PatientDataSource
import app.review.ReviewAnswers
import app.review.TeldeTecQuestion
import briratro.TeldeTecManagerImpl
import co.torravel.mivemex.Application
import co.torravel.mivemex.patient.data.local.PatientEntity
import co.torravel.mivemex.teldetec.data.network.ProfessionalReviewsService
import co.torravel.mivemex.util.restclient.RetrofitException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import stubs.server.StubServer

/** Ana (patient 1) sends a review of her professional, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SubmitTeldeTecActionTest {

    /**
     * recordId 1 with review allowed; fetchPatient returns this same object on every call.
     */
    private val ana = PatientEntity().apply { recordId = 1L; canReviewProfessional = true }
    /**
     * One entry per savePatient call, holding the saved patient's review flag.
     */
    private val saved = mutableListOf<Boolean?>()
    /**
     * Set by signedInRetrofit and reused to read the server's reviews with the same token. It is
     * unset until signedInRetrofit runs.
     */
    private lateinit var client: OkHttpClient

    private fun component() = ApplicationProvider.getApplicationContext<Application>().generatedComponent() as AppComponent

    private fun signedInRetrofit(): Retrofit {
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        val token = OkHttpClient().newCall(
            Request.Builder().url(AppComponent.baseUrl() + "auth/sign_in")
                .post("""{"email":"ana.patient@example.test","password":"Patient-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().header("Access-Token")!!
        client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }
            .build()
        return component().retrofitProvider.get().newBuilder().client(client).build()
    }

    private fun reviews(retrofit: Retrofit): CreateTeldeTecUseCase {
        // fetchPatient emits `ana`, and savePatient records the flag only when its Completable is
        // subscribed. Any other method throws with its name.
        val patients = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PatientDataSource::class.java)) { _, method, args ->
            when (method.name) {
                "fetchPatient" -> Maybe.just(ana)
                "savePatient" -> Completable.fromAction { saved += (args[0] as PatientEntity).canReviewProfessional }
                else -> error(method.name)
            }
        } as PatientDataSource
        return CreateTeldeTecUseCase(
            ServiceProviderImpl(),
            TeldeTecManagerImpl(ServiceProviderImpl(), retrofit.create(ProfessionalReviewsService::class.java)),
            patients,
            component().createPreferenceStore()
        )
    }

    /**
     * Reads the raw SharedPreferences behind the use case; null means no submission time was
     * stored.
     */
    private fun submitted(reviews: CreateTeldeTecUseCase) =
        reviews.preferences.preferences.getString("key_professional_review_submitted_timestamp", null)

    @Test
    fun aReviewIsSentOnceAndThePatientCanNotReviewAgain() = runBlocking {
        val reviews = reviews(signedInRetrofit())

        // Invokes the action with a comment, rating 5, one question answer, true and
        // PRIVACY_POLICY.
        SubmitTeldeTecAction(reviews, "Very kind", 5, listOf(TeldeTecQuestion(1, 5)), true, ReviewAnswers.PRIVACY_POLICY)()

        // Exactly one save, with reviewing turned off.
        assertEquals(listOf<Boolean?>(false), saved)
        assertNotNull(submitted(reviews))
        // Fetches the server's reviews for patient 1 and professional 1. assertTrue prints the
        // page if the text is missing.
        val page = client.newCall(Request.Builder().url(AppComponent.baseUrl() + "v2/patients/1/professionals/1/professional_reviews").build())
            .execute().body!!.string()
        assertTrue(page, page.contains("Very kind"))
    }

    @Test
    fun aRefusedReviewStillEndsTheInvitationButAFailedConnectionDoesNot() = runBlocking {
        val reviews = reviews(signedInRetrofit())

        // The server refuses a rating out of range for good (422).
        SubmitTeldeTecAction(reviews, null, 11, emptyList(), true, ReviewAnswers.PRIVACY_POLICY)()
        // The refused review still saves the patient with reviewing off, but stores no submission
        // time.
        assertEquals(listOf<Boolean?>(false), saved)
        assertNull(submitted(reviews))

        // Puts the flag back before the offline case, since fetchPatient hands out this same
        // entity.
        ana.canReviewProfessional = true
        val offline = reviews(component().retrofitProvider.get().newBuilder().baseUrl("http://127.0.0.1:9/").build())
        try {
            // fail() throws AssertionError, which is not a RetrofitException, so it escapes the
            // catch below if no error occurs.
            SubmitTeldeTecAction(offline, null, 5, emptyList(), true, ReviewAnswers.PRIVACY_POLICY)()
            fail()
        } catch (e: RetrofitException) {
            assertTrue(e.isNetworkError())
        }
        // The failed connection saved nothing more and left the entity's flag true.
        assertEquals(listOf<Boolean?>(false), saved)
        assertEquals(true, ana.canReviewProfessional)
    }
}

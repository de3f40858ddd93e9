/*
 * Runs the subscription sync use case over real HTTP against the local test server started by
 * StubServer. service() signs in, links the signed-in account to partner id member-7 and returns a
 * Retrofit service whose calls all carry the session token. sync() runs the use case with a fake
 * patient source holding a chosen partner id and returns whatever it threw, or null. The tests
 * then tell three outcomes apart: a refusal wrapped as SubscriptionSyncException, a bare
 * RetrofitException for an unknown id, and a message-less SubscriptionSyncException when there is
 * no id.
 */
package app.revoked.domain

import app.di2.ServiceProviderImpl
import app.network.ApiClientFactory
import app.patient2.PatientDataSource
import co.torravel.mivemex.patient.data.local.PatientEntity
import co.torravel.mivemex.revoked.data.exception.SubscriptionSyncException
import co.torravel.mivemex.revoked.data.network.GympassSubscriptionService
import co.torravel.mivemex.util.restclient.RetrofitException
import co.torravel.mivemex.util.restclient.RxErrorHandlingCallAdapterFactory
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import professional.ProfessionalProfile
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/**
 * The revoked-access screen's subscription sync against the stand-in server, whose partner service
 * is not rebuilt: it refuses every sync of a known member, and the refusal reaches the screen as
 * SubscriptionSyncException with the server's words.
 */
@RunWith(RobolectricTestRunner::class)
class SyncGympassSubscriptionUseCaseTest {

    /**
     * The JSON media type for both raw request bodies built in service().
     */
    private val json = "application/json".toMediaType()

    /**
     * Every read hands back the same PatientEntity, which carries only the given partner id, and
     * writes complete without storing anything. Passing null gives a patient with no partner id.
     */
    private class Member(private val partnerExternalId: String?) : PatientDataSource {
        // The this@Member qualifier is needed because, inside apply, the bare name resolves to the
        // entity's own property. Without it, the property would be assigned to itself.
        private val patient = PatientEntity().apply { partnerExternalId = this@Member.partnerExternalId }
        override fun fetchPatient(): Maybe<PatientEntity> = Maybe.just(patient)
        override fun fetchRemotePatient(): Maybe<Long> = Maybe.just(1L)
        override fun observePatientChanges(): Single<Long> = Single.just(1L)
        override fun isPatientSynced(): Single<Boolean> = Single.just(true)
        override fun requirePatient(): Single<PatientEntity> = Single.just(patient)
        override fun sync(): Single<PatientEntity> = Single.just(patient)
        override fun loadPatientFromLocal(): Maybe<ProfessionalProfile> = Maybe.empty()
        override fun sendAvatar(avatar: MultipartBody.Part): Maybe<PatientEntity> = Maybe.just(patient)
        override fun savePatient(patient: PatientEntity): Completable = Completable.complete()
    }

    /** Ana signed in, linked to the partner as member-7. */
    private fun service(): GympassSubscriptionService {
        // Trimming and then appending one slash leaves exactly one trailing slash, whichever form
        // StubServer returns. Retrofit needs that slash to resolve the relative paths.
        val baseUrl = StubServer.start().trimEnd('/') + "/"
        val http = OkHttpClient()
        // The sign-in response's Access-Token header is the session. The !! makes setup fail at
        // once if the header is absent.
        val token = http.newCall(
            Request.Builder().url(baseUrl + "auth/sign_in")
                .post("""{"email":"ana.patient@example.test","password":"Patient-pass-1"}""".toRequestBody(json))
                .build()
        ).execute().header("Access-Token")!!
        // The interceptor adds the token to every call on this client, including those made by the
        // Retrofit service built below.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }
            .build()
        // Links the account to member-7 under external entity 1. The assertion stops here if
        // linking fails, so later failures can't come from missing setup. Each call of service()
        // repeats both the sign-in and the link.
        client.newCall(
            Request.Builder().url(baseUrl + "v2/partner_patients")
                .post("""{"data":{"attributes":{"external_entity_id":1,"external_id":"member-7"}}}""".toRequestBody(json))
                .build()
        ).execute().use { assertTrue(it.isSuccessful) }
        // This call adapter factory is what turns failed responses into RetrofitException, the
        // type the second test expects.
        return ApiClientFactory.createClient(baseUrl, client, RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create())
            .create(GympassSubscriptionService::class.java)
    }

    /**
     * Returns the throwable instead of letting it escape, so a test can check its type and
     * message. Null means the use case completed without throwing.
     */
    private fun sync(service: GympassSubscriptionService, member: String?): Throwable? = try {
        // The use case is invoked as a suspending call, hence runBlocking.
        runBlocking { SyncGympassSubscriptionUseCase(service, Member(member), ServiceProviderImpl())() }
        null
    } catch (e: Throwable) {
        e
    }

    @Test
    fun theServersRefusalReachesTheScreenWithItsMessage() {
        val error = sync(service(), "member-7")
        // fail() throws, but the compiler can't see that, so the next line still needs !!.
        if (error !is SubscriptionSyncException) fail("expected the refusal, got $error")
        assertEquals("The partner has no active subscription for this account.", error!!.message)
        // The wrapped refusal keeps the HTTP error as its cause.
        assertTrue(error.cause is RetrofitException)
    }

    @Test
    fun otherFailuresAndPatientsWithoutMemberIdAreToldApart() {
        // Both syncs share one service, so the sign-in and the link happen once.
        val service = service()
        // A member id the server doesn't know is no refusal: it comes back as the server's error.
        val unknown = sync(service, "member-8")
        // member-8 was never linked, so the server's error arrives unwrapped.
        assertTrue(unknown is RetrofitException)
        // Without a member id nothing is asked, and the screen gets no message of the server's.
        val none = sync(service, null)
        assertTrue(none is SubscriptionSyncException)
        // With no id, the exception is built without any text from the server.
        assertNull(none!!.message)
    }
}

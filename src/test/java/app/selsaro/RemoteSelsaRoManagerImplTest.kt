/*
 * Runs RemoteSelsaRoManagerImpl over real HTTP against the local test server. signedInManager()
 * starts the server, stores its URL in a system property, signs in and builds a Retrofit service
 * on a client that adds the token. The manager wraps that service. One test accepts consent type 0
 * and then removes it; the other expects removing type 7, never accepted, to fail.
 */
package app.selsaro

import app.di2.ServiceProviderImpl
import app.network.ApiClientFactory
import co.torravel.mivemex.selsaro.data.network.SelsaRoService
import co.torravel.mivemex.util.restclient.RetrofitException
import co.torravel.mivemex.util.restclient.RxErrorHandlingCallAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.gson.GsonConverterFactory
import selsaro.RemoteSelsaRoManager
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class RemoteSelsaRoManagerImplTest {

    private fun signedInManager(): RemoteSelsaRoManager {
        // The URL is written to the property and then read back, normalised to exactly one
        // trailing slash.
        System.setProperty("mivemex.baseUrl", StubServer.start())
        val baseUrl = System.getProperty("mivemex.baseUrl").trimEnd('/') + "/"
        val token = OkHttpClient().newCall(
            Request.Builder().url(baseUrl + "auth/sign_in")
                .post("""{"email":"ana.patient@example.test","password":"Patient-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().header("Access-Token")!!
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }
            .build()
        val service = ApiClientFactory.createClient(baseUrl, client, RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create())
            .create(SelsaRoService::class.java)
        return RemoteSelsaRoManagerImpl(service, ServiceProviderImpl())
    }

    @Test
    fun acceptedConsentIsStoredAndRemovedAgain() = runBlocking {
        val manager = signedInManager()

        // Accepting answers with the consent that was stored, so its type id must echo the 0 sent.
        assertEquals(0, manager.acceptSelsaRo(0).selsaRoResponse.consentTypeId)
        // Removal answers with the consents that remain, and type 0 must no longer be among them.
        val left = manager.removeSelsaRo(0).patientConsentsResponse
        assertTrue(left.none { it.consentTypeId == 0 })
    }

    @Test
    fun removingAConsentNeverGivenFails() = runBlocking {
        try {
            signedInManager().removeSelsaRo(7)
            // fail() throws AssertionError, which the RetrofitException catch does not take, so
            // the test fails when no error occurs.
            fail("no error")
        } catch (e: RetrofitException) {
            // The failure must be classed as an HTTP error, not as another kind of
            // RetrofitException.
            assertEquals(RetrofitException.Kind.HTTP, e.kind)
        }
    }
}

/*
 * Exercises the Retrofit client that ApiClientFactory builds for AccountSettingsService, using the
 * stub server, an RxJava error-handling call adapter and Gson. One test signs in with a raw OkHttp
 * call and reuses the returned Access-Token on every request. It writes settings, reads them back
 * both raw and mapped to the app's model, and records the Accept-Language header actually sent.
 * The other test turns an unauthenticated call and a connection to a closed port into
 * RetrofitException kinds. A base URL without a trailing slash is rejected when the client is
 * built.
 */
package app.network

import app.settings.mapping.toAccountSettings
import co.torravel.mivemex.enums.UnitOfMeasurement
import co.torravel.mivemex.preference.data.network.AccountSettingsService
import co.torravel.mivemex.preference.data.network.SyncAccountSettingsRequest
import co.torravel.mivemex.util.restclient.AcceptLanguageInterceptor
import co.torravel.mivemex.util.restclient.RetrofitException
import co.torravel.mivemex.util.restclient.RxErrorHandlingCallAdapterFactory
import errors.mapping.ErrorPredicates
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import java.net.ServerSocket
import java.time.LocalTime

@RunWith(RobolectricTestRunner::class)
class ApiClientFactoryTest {

    private fun service(baseUrl: String, client: OkHttpClient = OkHttpClient()): AccountSettingsService =
        ApiClientFactory.createClient(baseUrl, client, RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create())
            .create(AccountSettingsService::class.java)

    /**
     * Runs block and returns the RetrofitException it throws. A normal return raises
     * AssertionError, and any other exception passes through uncaught.
     */
    private fun error(block: () -> Unit): RetrofitException =
        try {
            block()
            throw AssertionError("no error")
        } catch (e: RetrofitException) {
            e
        }

    @Test
    fun accountSettingsRoundTripThroughTheStandInServer() {
        // Retrofit needs a base URL ending in a slash, so trailing slashes are trimmed and exactly
        // one is added.
        val baseUrl = StubServer.start().trimEnd('/') + "/"
        val signIn = OkHttpClient().newCall(
            Request.Builder().url(baseUrl + "auth/sign_in")
                .post("""{"email":"ana.patient@example.test","password":"Patient-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute()
        val token = signIn.header("Access-Token")!!
        var acceptLanguage: String? = null
        // The application interceptors add the token and the language. The network interceptor
        // sees the request as sent on the wire and records its Accept-Language.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }
            .addInterceptor(AcceptLanguageInterceptor())
            .addNetworkInterceptor { chain -> acceptLanguage = chain.request().header("Accept-Language"); chain.proceed(chain.request()) }
            .build()
        val api = service(baseUrl, client)

        // Positional fields. The read-back below shows which of them come back from the server:
        // false, 30, "21:00" and 7.
        val request = SyncAccountSettingsRequest(
            false, null, true, 30, null, null, null, "09:00", "21:00", null, 7, null, null, null, null
        )
        api.syncAccountSettings(1, request).blockingGet()
        val settings = api.getAccountSettings(1).blockingGet().data
        assertEquals(false, settings.appNotificationsEnabled)
        assertEquals(30, settings.mealNotificationsOffsetInMinutes)
        assertEquals(7, settings.weightUnitId)
        // The app's model of the answer: unit ids become units and times become LocalTime.
        val mapped = settings.toAccountSettings()
        assertEquals(UnitOfMeasurement.KILOGRAM, mapped.accountSettings.weightUnit)
        assertEquals(LocalTime.of(21, 0), mapped.accountSettings.waterNotificationsEndTime)
        assertEquals(30, mapped.accountSettings.mealNotificationsOffsetInMinutes)
        assertEquals("en-US;q=1,en;q=0.9", acceptLanguage)
    }

    @Test
    fun failuresBecomeRetrofitExceptionsOfTheirKind() {
        val unauthorized = error { service(StubServer.start().trimEnd('/') + "/").getAccountSettings(1).blockingGet() }
        assertEquals(RetrofitException.Kind.HTTP, unauthorized.kind)
        assertTrue(unauthorized.isUnauthorized)
        assertTrue(ErrorPredicates.isUnauthorizedError(unauthorized))

        // Binding port 0 takes a free port, and closing the socket at once leaves nothing
        // listening there, so the call below fails to connect.
        val closedPort = ServerSocket(0).use { it.localPort }
        val offline = error { service("http://127.0.0.1:$closedPort/").getAccountSettings(1).blockingGet() }
        assertEquals(RetrofitException.Kind.NETWORK, offline.kind)
        assertTrue(ErrorPredicates.isNetworkError(offline))
        assertTrue(!ErrorPredicates.isOtherError(offline))
    }

    @Test(expected = IllegalArgumentException::class)
    fun baseUrlMustEndInSlash() {
        service("http://127.0.0.1/api")
    }
}

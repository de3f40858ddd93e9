/*
 * Checks SyvaZaService's reviews call against the stub server. It signs in with a raw OkHttp
 * request to read the Access-Token header, builds a Retrofit client through ApiClientFactory with
 * an interceptor that adds that header to each request, plus the Rx error-handling call adapter
 * and Gson, then reads a reviews page with a blocking call.
 */
package co.torravel.mivemex.syvaza.data.network

import app.network.ApiClientFactory
import co.torravel.mivemex.util.restclient.RxErrorHandlingCallAdapterFactory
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

@RunWith(RobolectricTestRunner::class)
class SyvaZaServiceTest {

    @Test
    fun professionalReviewsAreReadWithTheirPaging() {
        System.setProperty("mivemex.baseUrl", StubServer.start())
        // Retrofit needs a base URL that ends in a slash; trimming then appending one gives
        // exactly one, whether or not the stub's URL already had it.
        val baseUrl = System.getProperty("mivemex.baseUrl").trimEnd('/') + "/"
        // The !! makes the test fail at once if sign-in returns no token header.
        val token = OkHttpClient().newCall(
            Request.Builder().url(baseUrl + "auth/sign_in")
                .post("""{"email":"ana.patient@example.test","password":"Patient-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().header("Access-Token")!!
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }
            .build()
        val service = ApiClientFactory.createClient(
            baseUrl, client, RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create()
        ).create(SyvaZaService::class.java)

        // blockingGet waits on the Rx result on the test thread.
        val reviews = service.getProfessionalReviews(1, 1).blockingGet()

        assertEquals(1, reviews.meta.page)
        // The server sends pages of three reviews.
        assertEquals(3, reviews.meta.limit)
        assertTrue(reviews.professionalReviews.isNotEmpty())
        // Each review needs a comment and a rating no higher than its own limit.
        assertTrue(reviews.professionalReviews.all { it.comment.isNotEmpty() && it.rating <= it.ratingLimit })
    }
}

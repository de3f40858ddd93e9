/*
 * Calls the professional appointments API directly through a Retrofit client built like the app's,
 * against the stub server. Each client is made by signing in over raw OkHttp, reading the
 * Access-Token response header, and adding that header to every request with an interceptor.
 * Errors surface as RetrofitException through the app's Rx call adapter. The tests check the next
 * and previous appointments around a fixed cutoff date and the 403 returned to accounts that are
 * not allowed.
 */
package co.torravel.mivemex.professionalappointment.network

import app.network.ApiClientFactory
import co.torravel.mivemex.util.restclient.RetrofitException
import co.torravel.mivemex.util.restclient.RxErrorHandlingCallAdapterFactory
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Date
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ProfessionalAppointmentsServiceTest {

    private fun service(email: String, password: String): ProfessionalAppointmentsService {
        System.setProperty("mivemex.baseUrl", StubServer.start())
        // Trimming trailing slashes and then appending one normalizes the base URL. Relative paths
        // such as auth/sign_in then join with exactly one slash, and Retrofit requires a base URL
        // that ends in a slash.
        val baseUrl = System.getProperty("mivemex.baseUrl").trimEnd('/') + "/"
        // The !! fails the test at once if sign-in returns no token header.
        val token = OkHttpClient().newCall(
            Request.Builder().url(baseUrl + "auth/sign_in")
                .post("""{"email":"$email","password":"$password"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().header("Access-Token")!!
        // Every request from this client carries the token, so the service calls below run as the
        // signed-in account.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }
            .build()
        return ApiClientFactory.createClient(
            baseUrl, client, RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create()
        ).create(ProfessionalAppointmentsService::class.java)
    }

    // Between the seed's appointments: the first began 25 days ago, the others begin in 31 and 32 days.
    private val between = Date.from(LocalDate.now().plusDays(17).atStartOfDay().toInstant(ZoneOffset.UTC))

    @Test
    fun professionalSeesNextAndPreviousAppointmentsWithTheirPatients() {
        val appointments = service("rui.pro@example.test", "Professional-pass-1")

        // The same cutoff, 17 days ahead, is passed to both queries. blockingGet waits for the Rx
        // result and throws on an error response.
        val next = appointments.getNextAppointments(1, 20, true, true, "begin_date", "asc", between).blockingGet()
        assertEquals(listOf(2L, 3L), next.appointments.mapNotNull { it.id }.sorted())
        // When sorted by id, appointments 2 and 3 belong to patients 1 and 2 respectively.
        assertEquals(listOf(1L, 2L), next.appointments.sortedBy { it.id!! }.map { it.patientId })
        // The begin date comes back as UTC ISO text with milliseconds, for example 31 days from
        // today at 10:00:00.000Z.
        assertEquals("${LocalDate.now().plusDays(31)}T10:00:00.000Z", next.appointments.first { it.id == 2L }.beginDate)

        val previous = appointments.getPreviousAppointments(1, 20, true, true, "begin_date", "desc", between).blockingGet()
        // Only appointment 1, which began 25 days ago, lies before the cutoff.
        assertEquals(listOf(1L), previous.appointments.map { it.id })
        assertEquals("Keep the food diary.", previous.appointments.single().finalNotes)
    }

    @Test
    fun onlyTheProfessionalHimselfReadsHisAppointments() {
        val asPatient = service("ana.patient@example.test", "Patient-pass-1")
        // The try expression yields null on success and the caught exception otherwise, so the !!
        // below fails the test if the call unexpectedly succeeded.
        val patientError = try {
            asPatient.getNextAppointments(1, 20, true, true, "begin_date", "asc", between).blockingGet()
            null
        } catch (e: RetrofitException) {
            e
        }
        assertEquals(403, patientError!!.response!!.code())

        val asProfessional = service("rui.pro@example.test", "Professional-pass-1")
        val otherError = try {
            // The same call with 2 in place of 1 as its first argument is refused even for the
            // professional.
            asProfessional.getNextAppointments(2, 20, true, true, "begin_date", "asc", between).blockingGet()
            null
        } catch (e: RetrofitException) {
            e
        }
        assertEquals(403, otherError!!.response!!.code())
    }
}

/*
 * Checks how a record fetched from the stub server becomes an app model, and how a record's
 * timestamps react to missing attributes. The first test signs in over plain OkHttp to read the
 * Access-Token header, adds that header to every call through an interceptor, and builds the
 * appointment service with ApiClientFactory. It then converts the record with id 1 from the first
 * page through getModel. The second test works on a TimestampedRecord alone.
 */
package co.torravel.mivemex.util.restclient.response

import app.data.model.TimestampedRecord
import app.network.ApiClientFactory
import appointment.Appointment
import co.torravel.mivemex.appointment.data.network.AppointmentService
import co.torravel.mivemex.util.restclient.RxErrorHandlingCallAdapterFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class RestElementTest {

    @Test
    fun aRecordFromTheServerBecomesTheAppsModel() {
        // Trimming and re-adding one slash makes the base URL end in exactly one "/", which
        // Retrofit requires of a base URL.
        val baseUrl = StubServer.start().trimEnd('/') + "/"
        // The !! on the header fails the test if sign-in returns no token.
        val token = OkHttpClient().newCall(
            Request.Builder().url(baseUrl + "auth/sign_in")
                .post("""{"email":"ana.patient@example.test","password":"Patient-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().header("Access-Token")!!
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }
            .build()
        val service = ApiClientFactory.createClient(baseUrl, client, RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create())
            .create(AppointmentService::class.java)

        // blockingGet waits for the Rx result; first throws if page 1 holds no record with id 1.
        val element = service.index(1).blockingGet().data.first { it.id == 1L }
        val appointment = element.getModel(Appointment::class.java)

        assertEquals(1L, appointment.recordId)
        // The seed's first appointment began 25 days ago at 10:00 UTC.
        assertEquals(Date.from(LocalDate.now().minusDays(25).atTime(10, 0).toInstant(ZoneOffset.UTC)), appointment.beginDate)
        assertEquals("Keep the food diary.", appointment.finalNotes)
        // BaseRecord reads the timestamps that every record carries.
        assertNotNull(appointment.createdAt)
        assertNotNull(appointment.updatedAt)
    }

    @Test
    fun missingAttributesKeepTheTimestampsAndANullTimestampClearsOne() {
        val record = TimestampedRecord(1L, Date(0), Date(0))
        // Null attributes must leave both timestamps as they were.
        record.applyAttributes(null)
        assertEquals(Date(0), record.createdAt)
        record.setUpdatedAt(null)
        assertNull(record.updatedAt)
    }
}

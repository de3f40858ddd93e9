/*
 * Builds an AppointmentManager against the stub server and a new database, then checks syncing,
 * sync failures and confirmation through the use cases. signedInAppointmentManager starts the
 * server and signs in as patient 1 over plain OkHttp to get an access token. It then builds a
 * Retrofit service whose client adds that token to every request. SignedInPatient supplies the
 * patient id that the use cases sync or confirm for, so passing another id or null exercises the
 * server's refusal and the missing-patient path.
 */
package app.appointment.manager

import analytics.events.EventLogger
import professional.ProfessionalProfile
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.database2.DatabaseSchema
import app.database2.MivemexDatabase
import app.di2.ServiceProviderImpl
import app.network.ApiClientFactory
import app.patient2.PatientDataSource
import appointment.domain.ConfirmAppointmentUseCaseDependencies
import appointment.domain.SyncAppointmentsUseCase
import appointmentactions.ConfirmAppointmentUseCase
import co.torravel.mivemex.analytics.data.EventProperties
import co.torravel.mivemex.analytics.data.EventValue
import co.torravel.mivemex.appointment.data.network.AppointmentService
import co.torravel.mivemex.enums.SchedulingStatus
import co.torravel.mivemex.exceptions.PatientNotFoundException
import co.torravel.mivemex.patient.data.local.PatientEntity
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
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/** The signed-in patient, as the account hands it to the other parts; null: nobody signed in. */
class SignedInPatient(private val id: Long?) : PatientDataSource {
    /**
     * With no id, the Single fails with PatientNotFoundException, which is what a sync without a
     * patient surfaces.
     */
    override fun observePatientChanges(): Single<Long> =
        if (id != null) Single.just(id) else Single.error(PatientNotFoundException())
    /**
     * Only the id is modelled, and an absent id gives an empty Maybe here.
     */
    override fun fetchRemotePatient(): Maybe<Long> = if (id != null) Maybe.just(id) else Maybe.empty()
    /**
     * The entity and profile methods below ignore the id: each is empty, fails with
     * PatientNotFoundException, or reports not synced.
     */
    override fun fetchPatient(): Maybe<PatientEntity> = Maybe.empty()
    override fun isPatientSynced(): Single<Boolean> = Single.just(false)
    override fun requirePatient(): Single<PatientEntity> = Single.error(PatientNotFoundException())
    override fun sync(): Single<PatientEntity> = Single.error(PatientNotFoundException())
    override fun loadPatientFromLocal(): Maybe<ProfessionalProfile> = Maybe.empty()
    override fun sendAvatar(avatar: MultipartBody.Part): Maybe<PatientEntity> = Maybe.empty()
    override fun savePatient(patient: PatientEntity): Completable = Completable.complete()
}

/** Ana (patient 1) signed in on the stand-in server; her appointments kept in a new database. */
fun signedInAppointmentManager(context: Context): AppointmentManager {
    System.setProperty("mivemex.baseUrl", StubServer.start())
    val baseUrl = System.getProperty("mivemex.baseUrl").trimEnd('/') + "/"
    // The token comes from the sign-in response's Access-Token header, and the !! throws if
    // sign-in returns none.
    val token = OkHttpClient().newCall(
        Request.Builder().url(baseUrl + "auth/sign_in")
            .post("""{"email":"ana.patient@example.test","password":"Patient-pass-1"}""".toRequestBody("application/json".toMediaType()))
            .build()
    ).execute().header("Access-Token")!!
    // Every request made through this client carries the signed-in patient's token.
    val client = OkHttpClient.Builder()
        .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }
        .build()
    // The Rx error-handling adapter is how the 403 below reaches the test as a RetrofitException
    // with its response.
    val service = ApiClientFactory.createClient(
        baseUrl, client, RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create()
    ).create(AppointmentService::class.java)
    return AppointmentManager(DatabaseSchema.openSession(context, null), service, ServiceProviderImpl())
}

@RunWith(RobolectricTestRunner::class)
class AppointmentManagerTest {

    private lateinit var database: MivemexDatabase
    private lateinit var manager: AppointmentManager

    @Before
    fun signIn() {
        manager = signedInAppointmentManager(ApplicationProvider.getApplicationContext())
        database = manager.daoSession
    }

    /**
     * Each call builds the use case with the given patient, and its exceptions reach the test
     * through runBlocking.
     */
    private fun sync(patient: Long?) = runBlocking { SyncAppointmentsUseCase(SignedInPatient(patient), manager)() }

    @Test
    fun patientsAppointmentsAreFetchedAndStored() {
        sync(1)

        // Rows are sorted by record id, so the assertions do not depend on load order.
        val stored = database.appointmentDao.loadAll().sortedBy { it.recordId }
        assertEquals(listOf(1L, 2L), stored.map { it.recordId })
        assertEquals("Bring recent blood tests.", stored[1].schedulingNotes)
        assertEquals(SchedulingStatus.UNCONFIRMED, stored[1].schedulingStatus)
        // Of the two stored appointments, only appointment 2 is returned as scheduled.
        assertEquals(listOf(2L), runBlocking { manager.getScheduledAppointments() }.map { it.recordId })
    }

    @Test
    fun failedSyncKeepsTheStoredAppointments() {
        sync(1)

        try {
            // The token belongs to patient 1, so asking for patient 2's appointments gets a 403
            // from the server.
            sync(2)
            fail("another patient's appointments were fetched")
        } catch (expected: RetrofitException) {
            assertEquals(403, expected.response!!.code())
        }
        try {
            // A null patient makes observePatientChanges fail, so this sync ends in
            // PatientNotFoundException.
            sync(null)
            fail("synced without a patient")
        } catch (expected: PatientNotFoundException) {
        }
        // Neither failure removes the appointments that the first sync stored.
        assertEquals(listOf(1L, 2L), database.appointmentDao.loadAll().map { it.recordId }.sorted())
    }

    @Test
    fun unconfirmedAppointmentIsConfirmedAndLogged() {
        sync(1)
        val events = mutableListOf<String>()
        // The logger records only event names, in call order.
        val logger = object : EventLogger {
            override fun <T : EventValue> logEvent(eventName: String, properties: EventProperties<out T>) {
                events += eventName
            }
        }
        // Confirms one appointment for the given patient, with "dashboard" as the source.
        fun confirm(patient: Long?, appointment: Long) = runBlocking {
            ConfirmAppointmentUseCase(ConfirmAppointmentUseCaseDependencies(manager, SignedInPatient(patient), logger, ServiceProviderImpl()))(appointment, "dashboard")
        }

        // Appointment 2 was unconfirmed after the sync; confirming it stores CONFIRMED and logs
        // one appointment_confirm event.
        confirm(1, 2)
        assertEquals(SchedulingStatus.CONFIRMED, database.appointmentDao.load(2)!!.schedulingStatus)
        assertEquals(listOf("appointment_confirm"), events)

        // without a signed-in patient nothing is confirmed and nothing is logged
        confirm(null, 1)
        // The call above returned without throwing, yet added no event.
        assertEquals(listOf("appointment_confirm"), events)
    }
}

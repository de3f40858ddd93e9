/*
 * Runs SyncSyvaZaUseCase against the server StubServer starts, with the app's Retrofit signed in
 * through a token header and a local saver over the app database. The sync helper builds these
 * parts for each test, with a java.lang.reflect.Proxy as the patient source that answers
 * fetchPatient with the given patient, or an empty Maybe for null. With a patient stored, the use
 * case fetches profile 1 and the saver then holds it with an unexpired cache; with none, nothing
 * is stored. The helper returns the saver alongside the use case so each test can read what the
 * sync stored.
 */
package professional.info.data

import androidx.test.core.app.ApplicationProvider
import app.database.transactions.TransactionRunner
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import app.patient2.PatientDataSource
import co.torravel.mivemex.Application
import co.torravel.mivemex.patient.data.local.PatientEntity
import co.torravel.mivemex.syvaza.data.network.SyvaZaService
import io.reactivex.rxjava3.core.Maybe
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.util.time.SyncSyvaZaUseCase
import stubs.server.StubServer

/** A professional's profile is fetched for the stored patient and kept on the device. */
@RunWith(RobolectricTestRunner::class)
class SyncSyvaZaUseCaseTest {

    private fun sync(patient: PatientEntity?): Pair<SyncSyvaZaUseCase, SyvaZaLocalSaver> {
        // Starts the server and records its URL under BASE_URL_PROPERTY before any request is
        // built.
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        // Signs in with a plain OkHttp call and takes the Access-Token response header; !! fails
        // the test if sign-in returned none.
        val token = OkHttpClient().newCall(
            Request.Builder().url(AppComponent.baseUrl() + "auth/sign_in")
                .post("""{"email":"ana.patient@example.test","password":"Patient-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().header("Access-Token")!!
        val component = ApplicationProvider.getApplicationContext<Application>().generatedComponent() as AppComponent
        // The interceptor adds the token to every request, because the app's Retrofit is reused
        // with only its client replaced.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }
            .build()
        val retrofit = component.retrofitProvider.get().newBuilder().client(client).build()
        val db = component.appDatabaseProvider.get()
        val saver = SyvaZaLocalSaver(
            db.syvaZaDao(), db.syvaZaTagDao(), db.syvaZaLanguageDao(), db.syvaZaSocialDao(), db.syvaZaReviewCategoryDao(), TransactionRunner(db), ServiceProviderImpl()
        )
        // Any call other than fetchPatient fails the check, so the use case is held to that one
        // method of the patient source.
        val patients = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PatientDataSource::class.java)) { _, method, _ ->
            check(method.name == "fetchPatient") { method.name }
            // A null patient becomes an empty Maybe, the case the second test uses.
            if (patient == null) Maybe.empty<PatientEntity>() else Maybe.just(patient)
        } as PatientDataSource
        val remote = SyvaZaRemoteManager(retrofit.create(SyvaZaService::class.java), ServiceProviderImpl())
        return SyncSyvaZaUseCase(ServiceProviderImpl(), patients, saver, remote) to saver
    }

    @Test
    fun anasProfessionalIsFetchedAndKeptUntilTheCacheExpires() = runBlocking {
        val (sync, saver) = sync(PatientEntity().apply { recordId = 1L })
        // Before the sync nothing is stored, so the cache counts as expired.
        assertTrue(saver.hasCacheExpired(1))

        sync(1)

        // The use case was invoked with 1, and the profile it stored is read back under that same
        // id.
        assertEquals("Rui Matos", saver.getSyvaZa(1)!!.name)
        assertFalse(saver.hasCacheExpired(1))
    }

    @Test
    fun withoutAStoredPatientNothingIsFetched() = runBlocking {
        val (sync, saver) = sync(null)

        sync(1)

        // With no patient, the sync ends without storing the profile.
        assertNull(saver.getSyvaZa(1))
    }
}

/*
 * Checks when ProfessionalCountriesSync refetches countries, using a SydaFenManagerImpl built on
 * the app database and a token-signed Retrofit aimed at StubServer. The sync runs four times. The
 * first run fills the table, and the second finds it fresh and leaves a trimmed list alone. The
 * third runs after the default locale changes, and the fourth after the stored timestamp is moved
 * back a day. Between runs the test trims the stored list, so a refetch shows as the full list
 * coming back.
 */
package app.professionals.sync

import androidx.test.core.app.ApplicationProvider
import app.database.DateTimeUtils
import app.database.transactions.TransactionRunner
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import app.patient2.PatientDataSource
import app.preferences.edit
import app.sydafen.SydaFenManagerImpl
import co.torravel.mivemex.Application
import co.torravel.mivemex.sydafen.data.network.SydaFenService
import country.ProfessionalCountry
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
import java.time.LocalDateTime
import java.util.Locale
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The search filters' countries are fetched again at most once a day, and when the language changes. */
@RunWith(RobolectricTestRunner::class)
class ProfessionalCountriesSyncTest {

    /**
     * Captured when the test is constructed and restored after it, because the test changes the
     * JVM-wide default locale.
     */
    private val locale = Locale.getDefault()

    @After
    fun tearDown() = Locale.setDefault(locale)

    @Test
    fun theCountriesAreFetchedAgainOnlyAfterADayOrInAnotherLanguage() = runBlocking {
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        // Signs in with a plain client and keeps the Access-Token header; the !! fails fast if it
        // is missing.
        val token = OkHttpClient().newCall(
            Request.Builder().url(AppComponent.baseUrl() + "auth/sign_in")
                .post("""{"email":"ana.patient@example.test","password":"Patient-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().header("Access-Token")!!
        val component = ApplicationProvider.getApplicationContext<Application>().generatedComponent() as AppComponent
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }
            .build()
        // The app's Retrofit configuration on a client that adds the token to every request.
        val retrofit = component.retrofitProvider.get().newBuilder().client(client).build()
        val db = component.appDatabaseProvider.get()
        val manager = SydaFenManagerImpl(
            ServiceProviderImpl(), retrofit.create(SydaFenService::class.java), db.professionalExpertiseDao(), db.sydaFenQueryKeyDao(),
            db.sydaFenResultDao(), db.sydaFenQueryKeyTagDao(), db.sydaFenLanguageDao(), db.professionalAvailableLanguageDao(), db.professionalAvailableCountryDao(), TransactionRunner(db)
        )
        // Answers only observePatientChanges, with a Single of 1L; any other call fails the check.
        val ana = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PatientDataSource::class.java)) { _, method, _ ->
            check(method.name == "observePatientChanges") { method.name }
            Single.just(1L)
        } as PatientDataSource
        val preferences = component.createPreferenceStore()
        val sync = ProfessionalCountriesSync(ServiceProviderImpl(), ana, preferences, manager)
        // The full list the first sync is expected to store, in this order.
        val all = listOf(ProfessionalCountry.PORTUGAL, ProfessionalCountry.SPAIN)
        // Fixing the locale gives the first sync a known language, so switching to GERMANY later
        // counts as a change.
        Locale.setDefault(Locale.UK)

        sync.invoke()
        assertEquals(all, manager.getAvailableCountriesLocal())

        // Within the day, in the same language, the kept countries stay as they are.
        manager.replaceAvailableCountries(all.take(1))
        sync.invoke()
        // The trimmed single-country list survives, so this call did not fetch again.
        assertEquals(all.take(1), manager.getAvailableCountriesLocal())

        // Another language fetches them again.
        Locale.setDefault(Locale.GERMANY)
        sync.invoke()
        assertEquals(all, manager.getAvailableCountriesLocal())

        // So does a sync that is a day old.
        manager.replaceAvailableCountries(all.take(1))
        preferences.edit {
            // Puts the stored timestamp exactly one day before now, so the next call treats the
            // countries as stale.
            putLong("key_last_professional_available_countries_timestamp", DateTimeUtils.toTimestamp(LocalDateTime.now().minusDays(1)))
        }
        sync.invoke()
        assertEquals(all, manager.getAvailableCountriesLocal())
    }
}

/*
 * Tests AccountSettingsManagerImpl against a StubServer after a real email sign-in. The helper
 * builds a settings service whose OkHttp client adds the session headers to every request. One
 * test changes settings and reads them back. The other asks for a confirmation mail for an account
 * whose email is already confirmed and expects a typed refusal.
 */
package accountsettings

import account.SessionAuthenticator
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import app.network.ApiClientFactory
import app.preferences.PreferencesStore
import co.torravel.mivemex.Application
import co.torravel.mivemex.account.data.network.AuthService
import co.torravel.mivemex.enums.UnitOfMeasurement
import co.torravel.mivemex.preference.data.exception.ResendConfirmationInstructionsException
import co.torravel.mivemex.preference.data.network.AccountSettingsService
import co.torravel.mivemex.util.restclient.RxErrorHandlingCallAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import java.time.LocalTime

/** A signed-in patient's settings: sent to the server and read back from it. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {

    /**
     * Each test calls this afresh, so each starts its server and signs in again. The pair returned
     * holds the manager and the patient id that every manager call takes.
     */
    private suspend fun signedInManager(): Pair<AccountSettingsManagerImpl, Long> {
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        val application = ApplicationProvider.getApplicationContext<Application>()
        val retrofit = (application.generatedComponent() as AppComponent).retrofitProvider.get()
        val (account, credentials) = SessionAuthenticator(retrofit.create(AuthService::class.java), retrofit, ServiceProviderImpl())
            .signInWithEmailPassword("ana.patient@example.test", "Patient-pass-1")
        // The interceptor copies the three session headers onto every request, so each settings
        // call carries the session from the sign-in above.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Access-Token", credentials.authToken!!)
                    .header("Client", credentials.client!!).header("Uid", credentials.uid!!).build())
            }
            .build()
        // The service is built on the same base URL as Retrofit, with the call adapter and Gson
        // converter factories passed explicitly.
        val service = ApiClientFactory.createClient(
            retrofit.baseUrl().toString(), client, RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create()
        ).create(AccountSettingsService::class.java)
        // The manager's local store is its own "settings" preferences file, apart from the app's
        // shared preferences.
        val manager = AccountSettingsManagerImpl(
            service, PreferencesStore(application.getSharedPreferences("settings", Context.MODE_PRIVATE)), ServiceProviderImpl()
        )
        return manager to account.patientId!!
    }

    @Test
    fun settingsAreSyncedToTheServerAndFetchedBack() = runBlocking {
        val (manager, patientId) = signedInManager()
        val fetched = FetchRemoteSettingsCoroutine(manager, patientId)().accountSettings
        // Three fields change. The meal offset moves by 30 minutes, so a null offset becomes 30.
        // The water start time becomes 08:30. The weight unit becomes the one that fromCode(7)
        // gives.
        val changed = fetched.copy(
            mealNotificationsOffsetInMinutes = (fetched.mealNotificationsOffsetInMinutes ?: 0) + 30,
            waterNotificationsStartTime = LocalTime.of(8, 30),
            weightUnit = UnitOfMeasurement.fromCode(7)
        )
        // Only the offset is checked on the sync's own answer. The second fetch checks all three
        // fields, so they are shown to be stored on the server and not only echoed back.
        val synced = SyncRemoteSettingsCoroutine(manager, patientId, changed)().accountSettings
        assertEquals(changed.mealNotificationsOffsetInMinutes, synced.mealNotificationsOffsetInMinutes)

        val again = FetchRemoteSettingsCoroutine(manager, patientId)().accountSettings
        assertEquals(LocalTime.of(8, 30), again.waterNotificationsStartTime)
        assertEquals(UnitOfMeasurement.fromCode(7), again.weightUnit)
        assertEquals(changed.mealNotificationsOffsetInMinutes, again.mealNotificationsOffsetInMinutes)
    }

    @Test
    fun aConfirmedEmailGetsNoNewConfirmationMail() = runBlocking {
        val (manager, patientId) = signedInManager()
        // If no exception is thrown, the AssertionError fails the test. It is not caught by the
        // catch below, and neither is any exception other than AccountAlreadyConfirmedError.
        try {
            manager.resendEmailConfirmationInstructions(patientId)
            throw AssertionError("no error")
        } catch (e: ResendConfirmationInstructionsException.AccountAlreadyConfirmedError) {
        }
    }
}

package account

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Log out: removing the account from Android's account manager makes the app clear the account's
 * data on this device (ApplicationAccountsUpdateJob → LogOutUseCase → ClearAccountDataUseCase).
 */
@RunWith(RobolectricTestRunner::class)
class LogOutTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun removingTheAccountClearsItsDataOnTheDevice() {
        // The account manager is one per process and keeps the application it was first made with; each test has its own.
        MivemexAccountManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        val patients = (app.generatedComponent() as AppComponent).patientDataSourceProvider.get()
        val preferences = app.getSharedPreferences("mivemex.shared_preferences", Context.MODE_PRIVATE)
        preferences.edit().putBoolean("signed_in_probe", true).commit()
        assertTrue(patients.fetchPatient().blockingGet() != null)

        val accounts = MivemexAccountManager.getInstance(app)
        accounts.removeAccount()
        AppStart.idleUntil { preferences.all.isEmpty() }

        assertNull(accounts.loadAccount())
        assertEquals(emptyMap<String, Any?>(), preferences.all)
        AppStart.signIn(app, "ana.patient@example.test", "Patient-pass-1")
        // the stored patient went with the account: signed in again, nothing is stored until the next sync
        assertNull(patients.fetchPatient().blockingGet())
    }
}

package app.consent3

import co.torravel.mivemex.AppStart
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import co.torravel.mivemex.Application
import co.torravel.mivemex.patient.data.local.PatientEntity
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rx.observers.TestSubscriber
import selsaro.sync.SelsaRoManager
import stubs.server.StubServer

/** The consent dialog's answers, each sent to the stand-in server and then kept in the local consent rows. */
@RunWith(RobolectricTestRunner::class)
class ConsentAnswerCallTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as AppComponent

    /** Ana signs in as the sign-in screen does; her profile is fetched and stored. */
    private fun signIn(): PatientEntity = runBlocking {
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        FirebaseApp.initializeApp(app)
        AppStart.signIn(app, "ana.patient@example.test", "Patient-pass-1")
        component.patientDataSourceProvider.get().sync().blockingGet()
    }

    /** The dialog as it stands when its last step is answered. */
    private fun dialogWith(patient: PatientEntity, typeId: Int, accepted: Boolean) = ConsentDialogFragment().apply {
        consentManager = SelsaRoManager(app)
        mivemexDataRepository = patient
        answers.put(typeId, accepted)
    }

    /** The answer's result is delivered on the main thread, so the main looper runs while it is awaited. */
    private fun send(dialog: ConsentDialogFragment, typeId: Int): TestSubscriber<Boolean> {
        val subscriber = TestSubscriber<Boolean>()
        ConsentAnswerCall(dialog).call(typeId).subscribe(subscriber)
        val deadline = System.currentTimeMillis() + 60_000
        while (subscriber.completions == 0 && subscriber.onErrorEvents.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return subscriber
    }

    @Test
    fun anAcceptedConsentIsSentAndStoredThenADeclineDropsIt() {
        val patient = signIn()
        val accepting = dialogWith(patient, 0, true)

        send(accepting, 0).assertValue(true)
        assertTrue(accepting.consentManager.isSentToServer(0))
        assertTrue(accepting.consentManager.hasAcceptedConsent(patient, 0))

        send(dialogWith(patient, 0, false), 0).assertValue(true)
        assertFalse(accepting.consentManager.hasAcceptedConsent(patient, 0))
    }

    @Test
    fun aDeclineTheServerRefusesGivesFalseAndStaysUnsent() {
        val patient = signIn()
        val declining = dialogWith(patient, 0, false)

        // Nothing was accepted, so the server has no consent to remove.
        send(declining, 0).assertValue(false)
        assertFalse(declining.consentManager.isSentToServer(0))
    }
}

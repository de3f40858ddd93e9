package app.consent3

import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.patient2.PatientRepositoryImpl
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.enums.Gender
import co.torravel.mivemex.enums.ProfessionalStatus
import co.torravel.mivemex.selsaro.data.network.SelsaRoRequest
import co.torravel.mivemex.selsaro.data.network.SelsaRoService
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import professional.ProfessionalProfile
import selsaro.sync.SelsaRoManager
import stubs.server.StubServer

/**
 * A patient of the partner whose consent the app asks for, who has not answered it yet, opens her
 * dashboard: the consent dialog asks, and her answer goes to the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentDialogFlowTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as AppComponent
    private val patients get() = component.patientDataSourceProvider.get() as PatientRepositoryImpl

    /**
     * Ana signs in; she and her professional belong to the partner (kept here as the patient sync
     * keeps a partner's patient and professional: the stand-in server has none). Her dashboard
     * opens and its consent dialog shows its step.
     */
    private fun openDashboard(): ActivityController<PatientDashboardActivity> {
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        FirebaseApp.initializeApp(app)
        AppStart.signIn(app, "ana.patient@example.test", "Patient-pass-1")
        val patient = patients.sync().blockingGet()
        patient.externalEntityId = 1
        patients.savePatient(patient).blockingAwait()
        app.patientLocalDatabase = null
        app.session.professionalDao.insertOrReplace(ProfessionalProfile().apply {
            recordId = 1L
            name = "Rui Matos"
            avatarUrl = ""
            gender = Gender.MALE
            status = ProfessionalStatus.ACTIVE
            externalEntityId = 1
        })
        AppStart.installServices(app)
        AppStart.installProviders(app)
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        awaitStep(controller.get())
        return controller
    }

    private fun dialog(activity: PatientDashboardActivity) =
        activity.supportFragmentManager.findFragmentByTag("f") as ConsentDialogFragment?

    private fun awaitStep(activity: PatientDashboardActivity) =
        AppStart.idleUntil { dialog(activity)?.view?.findViewById<Button>(R.id.consent_modal_accept) != null }

    private fun answer(activity: PatientDashboardActivity, button: Int) {
        dialog(activity)!!.requireView().findViewById<Button>(button)!!.performClick()
        AppStart.idleUntil { dialog(activity) == null }
    }

    @Test
    fun aNewPartnerPatientAcceptsTheConsentOnHerDashboardAndTheServerHasIt() {
        val activity = openDashboard().get()
        val accept = dialog(activity)!!.requireView().findViewById<Button>(R.id.consent_modal_accept)!!
        assertEquals(app.getString(R.string.syncromod_term_condition), accept.text.toString())

        answer(activity, R.id.consent_modal_accept)

        val consents = SelsaRoManager(app)
        assertTrue(consents.isSentToServer(0))
        assertTrue(consents.hasAcceptedConsent(patients.fetchPatient().blockingGet()!!, 0))
        // The server holds the accepted consent: removing it is answered (it refuses an unknown one).
        component.retrofitProvider.get().create(SelsaRoService::class.java).removeSelsaRo(SelsaRoRequest(0)).blockingGet()
    }

    @Test
    fun aDeclineTheServerDoesNotTakeLeavesTheConsentOpenSoTheDashboardAsksAgain() {
        val controller = openDashboard()
        val activity = controller.get()

        // Nothing was accepted, so the server has no consent to remove and the answer is not kept.
        answer(activity, R.id.consent_modal_cancel)
        assertFalse(SelsaRoManager(app).isSentToServer(0))

        controller.pause().resume()
        awaitStep(activity)
        assertTrue(dialog(activity) != null)
    }
}

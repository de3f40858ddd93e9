package app.patient2

import co.torravel.mivemex.AppStart
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import co.torravel.mivemex.Application
import co.torravel.mivemex.exceptions.PatientNotFoundException
import co.torravel.mivemex.patient.data.local.PatientEntity
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The signed-in patient's profile, fetched from the stand-in server by the app's patient source. */
@RunWith(RobolectricTestRunner::class)
class PatientRepositoryImplTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as AppComponent

    /** Ana signs in as the sign-in screen does, and the account manager keeps her account and session. */
    private fun signIn() {
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        FirebaseApp.initializeApp(app)
        AppStart.signIn(app, "ana.patient@example.test", "Patient-pass-1")
    }

    @Test
    fun theSignedInPatientsProfileIsFetchedAndStored() {
        signIn()

        val patient = component.patientDataSourceProvider.get().sync().blockingGet()

        assertEquals("Ana Sousa", patient.name)
        assertEquals("Ana Sousa", (app.session.patientDao.load(1L) as PatientEntity).name)
        assertSame(patient, app.patientLocalDatabase)
        // The stored patient is read back with the account's email.
        assertEquals("ana.patient@example.test", component.patientDataSourceProvider.get().requirePatient().blockingGet().email)
    }

    @Test
    fun withNoAccountThePatientIsNotFound() {
        component.patientDataSourceProvider.get().requirePatient().test().await().assertError(PatientNotFoundException::class.java)
    }
}

package co.torravel.mivemex.dashboard.view

import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import analytics.events2.MivemexAnalyticsImpl
import app.di.AppComponent
import app.di.LauncherViewModelComponent
import app.events3.AuthEvent
import app.navigation.events2.SignUpDestination
import app.ui.event.TriggeredEvent
import co.torravel.mivemex.Application
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import signup2.SignInViewModel
import stubs.server.StubServer

/** The patient's dashboard, opened as the sign-in screen opens it once Ana has signed in. */
@RunWith(RobolectricTestRunner::class)
class PatientDashboardActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Signs Ana in on the sign-in screen's view model and starts what its navigation event names. */
    private fun signInAndOpenDashboard(): ActivityController<PatientDashboardActivity> {
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        FirebaseApp.initializeApp(app)
        val signIn = LauncherViewModelComponent(app.generatedComponent() as AppComponent, SavedStateHandle())
            .hiltViewModelMap[SignInViewModel::class.java]!!.get() as SignInViewModel
        signIn.onIntent(AuthEvent.OnEmailChange(TextFieldValue("ana.patient@example.test")))
        signIn.onIntent(AuthEvent.OnPasswordChange(TextFieldValue("Patient-pass-1")))
        signIn.onIntent(AuthEvent.OnCheckTermsAndPrivacy(true))
        signIn.onIntent(AuthEvent.OnSubmitEmailAndPassword)
        idleUntil { signIn.uiState.value.processNavigationEvent is TriggeredEvent }
        val event = (signIn.uiState.value.processNavigationEvent as TriggeredEvent).value as SignUpDestination
        SignInNavigation.handle(event, app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PatientDashboardActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(PatientDashboardActivity::class.java, intent).setup()
    }

    @Test
    fun signingInOpensThePatientsDashboard() {
        val controller = signInAndOpenDashboard()
        val activity = controller.get()
        idleUntil { activity.viewModel.uiState.value.isPatientRevoked != null }

        // Injected by the activity component, with the view models of the view-model component.
        assertTrue(activity.mivemexAnalytics is MivemexAnalyticsImpl)
        // Loaded from Ana's stored record: a professional follows her, and with no partner
        // subscription she is not sent to the revoked screen.
        val state = activity.viewModel.uiState.value
        assertEquals(true, state.isFollowedByProfessional)
        assertEquals(false, state.isPatientRevoked)
        controller.pause().stop().destroy()
    }
}

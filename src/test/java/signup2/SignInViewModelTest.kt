/*
 * Drives the sign-in view model through its intent events against the stub server and checks the
 * result in its UI state and in the stored account. signIn starts the stub server, builds the view
 * model from the launcher's view-model component, sends the form's events, then polls with
 * awaitSignIn until the attempt settles. A patient reaches the patient dashboard, and a wrong
 * password marks both fields. A professional is first sent to a sign-in method choice, whose
 * result is fed back before the test waits again.
 */
package signup2

import account.MivemexAccountManager
import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.LauncherViewModelComponent
import app.events3.AuthEvent
import app.navigation.events2.SignUpDestination
import app.ui.event.TriggeredEvent
import auth.ui.state.ReferralFieldState
import auth.ui.state.SignInUiViewModelState
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.Application
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Sign in on the sign-in screen's view model, as the launcher's view-model component builds it. */
@RunWith(RobolectricTestRunner::class)
class SignInViewModelTest {

    /**
     * The Robolectric application, cast to the app's own Application type so that its generated
     * component can be reached.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** The screen's view model, from the launcher's view-model component, after a sign-in with [password]. */
    private fun signIn(password: String, email: String = "ana.patient@example.test"): SignInViewModel {
        // The stub server's base URL goes into the system property and Firebase is initialised
        // before the component below is created from the application.
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        FirebaseApp.initializeApp(app)
        // The map is keyed by view-model class; the !! fails the test at once if the component has
        // no entry for SignInViewModel.
        val viewModel = LauncherViewModelComponent(app.generatedComponent() as AppComponent, SavedStateHandle())
            .hiltViewModelMap[SignInViewModel::class.java]!!.get() as SignInViewModel
        // The fields are filled and the terms accepted before OnSubmitEmailAndPassword, so the
        // submit sees a complete form.
        viewModel.onIntent(AuthEvent.OnEmailChange(TextFieldValue(email)))
        viewModel.onIntent(AuthEvent.OnPasswordChange(TextFieldValue(password)))
        viewModel.onIntent(AuthEvent.OnCheckTermsAndPrivacy(true))
        viewModel.onIntent(AuthEvent.OnSubmitEmailAndPassword)
        awaitSignIn(viewModel)
        return viewModel
    }

    private fun awaitSignIn(viewModel: SignInViewModel) {
        // Polls for up to 60 seconds and stops once sign-in is no longer in progress, the user is
        // logged in or a navigation event is triggered. A timeout returns without failing, leaving
        // the test's assertions to report the state.
        val deadline = System.currentTimeMillis() + 60_000
        while (viewModel.uiState.value.inSignInProgress && !viewModel.uiState.value.userIsLogged &&
            viewModel.uiState.value.processNavigationEvent !is TriggeredEvent && System.currentTimeMillis() < deadline) {
            // Idling runs the tasks queued on Robolectric's main looper, and the 20 ms sleep lets
            // work on other threads, such as the stub server's replies, move on between rounds.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun signingInWithEmailAndPasswordStoresTheAccountAndOpensTheDashboard() {
        val viewModel = signIn("Patient-pass-1")

        assertTrue(viewModel.uiState.value.userIsLogged)
        assertEquals("ana.patient@example.test", MivemexAccountManager.getInstance(app).loadAccount()?.email)
        val event = viewModel.uiState.value.processNavigationEvent as TriggeredEvent
        assertTrue(event.value is SignUpDestination.PatientDashboard)
    }

    @Test
    fun aWrongPasswordMarksBothFieldsAndStoresNoAccount() {
        val viewModel = signIn("Wrong-pass-1")

        val state = viewModel.uiState.value
        assertFalse(state.userIsLogged)
        assertEquals(ReferralFieldState.DisplayStatus.Error(R.string.account_invalidPassword), state.passwordState.displayStatus)
        assertEquals(ReferralFieldState.DisplayStatus.Error(R.string.account_invalidEmail), state.emailState.displayStatus)
        assertEquals(R.string.auth_sign_in_email_password_invalid,
            ((state.showToastEvent as TriggeredEvent).value.uiText as ResourceString).stringId)
        assertNull(MivemexAccountManager.getInstance(app).loadAccount())
    }

    @Test
    fun aProfessionalWhoKeepsTheirOwnAccountIsSavedAndOpensTheirDashboard() {
        val viewModel = signIn("Professional-pass-1", email = "rui.pro@example.test")
        val choice = viewModel.uiState.value.processNavigationEvent as TriggeredEvent
        assertEquals(SignUpDestination.ProfessionalSignInMethodSelection, choice.value)
        // Consuming the method-choice event is needed because awaitSignIn stops on any triggered
        // navigation event, so without it the next wait would end at once on the old event.
        viewModel.onConsumedNavigationEvent()

        // The method screen's result is delivered as RESULT_OK with the chosen option under the
        // result_option extra.
        viewModel.onSignInMethodResult(ActivityResult(Activity.RESULT_OK,
            Intent().putExtra("result_option", SignInUiViewModelState.ResultOption.SIGN_IN_WITH_PROFESSIONAL)))
        awaitSignIn(viewModel)

        assertEquals(SignUpDestination.ProfessionalDashboard, (viewModel.uiState.value.processNavigationEvent as TriggeredEvent).value)
        assertEquals("rui.pro@example.test", MivemexAccountManager.getInstance(app).loadAccount()?.email)
    }
}

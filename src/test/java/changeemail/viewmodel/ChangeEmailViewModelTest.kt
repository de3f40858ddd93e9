/*
 * Drives ChangeEmailViewModel through its intents as the screen would, after signing the patient
 * in on the server that StubServer.start() serves. submit() sets the server's address, initialises
 * Firebase and signs in. It then takes the view model from a LauncherViewModelComponent's Hilt map
 * and sends the email, the password and a submit in that order. Finally it idles the main looper
 * until the given condition holds. Each test reads the outcome from uiState: a navigation event on
 * success, or an error status on one field.
 */
package changeemail.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.LauncherViewModelComponent
import app.ui.event.TriggeredEvent
import auth.ui.state.ReferralFieldState.DisplayStatus
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.changeemail.ui.onIntent
import com.google.firebase.FirebaseApp
import intent.EditEmailIntent
import navigation.NavigationEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The change of a signed-in patient's email through its view model, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ChangeEmailViewModelTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun submit(email: String, password: String, done: (ChangeEmailViewModel) -> Boolean): ChangeEmailViewModel {
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        FirebaseApp.initializeApp(app)
        AppStart.signIn(app, "ana.patient@example.test", "Patient-pass-1")
        // Built from the app component with an empty SavedStateHandle, so the view model starts
        // with no saved input.
        val viewModel = LauncherViewModelComponent(app.generatedComponent() as AppComponent, SavedStateHandle())
            .hiltViewModelMap[ChangeEmailViewModel::class.java]!!.get() as ChangeEmailViewModel
        viewModel.onIntent(EditEmailIntent.EmailChange(TextFieldValue(email)))
        viewModel.onIntent(EditEmailIntent.PasswordChange(TextFieldValue(password)))
        viewModel.onIntent(EditEmailIntent.Submit)
        // idleUntil stops at its timeout without failing, so the asserts after submit are what
        // catch a condition that was never met.
        AppStart.idleUntil { done(viewModel) }
        return viewModel
    }

    @Test
    fun aNewEmailIsSavedAndTheScreenCloses() {
        val viewModel = submit("ana.new@example.test", "Patient-pass-1") { it.uiState.value.processNavigationEvent is TriggeredEvent }

        assertEquals(NavigationEvent.NavigateUpEvent(false), (viewModel.uiState.value.processNavigationEvent as TriggeredEvent).value)
        // the server now knows the account by its new email
        AppStart.signIn(app, "ana.new@example.test", "Patient-pass-1")
    }

    @Test
    fun aWrongPasswordIsShownOnThePasswordField() {
        // The wait also ends on an error event, so an unexpected kind of failure stops the wait
        // and then fails on the asserts instead of running out the timeout.
        val viewModel = submit("ana.new@example.test", "Wrong-pass-9") {
            it.uiState.value.passwordStateTextField.displayStatus != DisplayStatus.None || it.uiState.value.processErrorEvent is TriggeredEvent
        }

        val state = viewModel.uiState.value
        assertEquals(DisplayStatus.Error(R.string.change_email_invalid_password_error), state.passwordStateTextField.displayStatus)
        // No navigation follows a failure: the screen stays open.
        assertTrue(state.processNavigationEvent !is TriggeredEvent)
    }

    @Test
    fun anEmailOfAnotherAccountIsShownAsTakenOnTheEmailField() {
        // The email of another seeded account, entered with the right password, so only the email
        // can be at fault.
        val viewModel = submit("joao.patient@example.test", "Patient-pass-1") {
            it.uiState.value.newEmailTextField.displayStatus != DisplayStatus.None || it.uiState.value.processErrorEvent is TriggeredEvent
        }

        assertEquals(DisplayStatus.Error(R.string.change_email_already_registered_error), viewModel.uiState.value.newEmailTextField.displayStatus)
        assertTrue(viewModel.uiState.value.processNavigationEvent !is TriggeredEvent)
    }
}

/*
 * Walks the patient sign-up view model through every form step against the stub server, then
 * submits credentials and checks where the view model sends the user. setUp starts the server and
 * loads the companies into the app's global database before any test runs, because the view models
 * look companies up by id. stepsToCredentials feeds the steps in screen order and asserts the
 * credentials step is reached. submit then sends email and password and waits for the request to
 * end. Navigation arguments such as companyId, invitationCode or externalEntityIdForSignUp choose
 * the patient's source.
 */
package signup2

import account.MivemexAccountManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.company.CompanyLocalManagerImpl
import app.company.CompanyRemoteManagerImpl
import app.di.AppComponent
import app.di.LauncherViewModelComponent
import app.di2.ServiceProviderImpl
import app.events3.AuthEvent
import app.events3.BirthdateEvent
import app.events3.BrandFormEvent
import app.events3.CompanyEvent
import app.events3.ExpertiseEvent
import app.events3.ExpertisesEvent
import app.events3.GenderEvent
import app.events3.GoalEvent
import app.events3.MeasurementEvent
import app.events3.SelectionEvent
import app.events3.SignUpEvent
import app.navigation.events2.NavigationCredentialsEvent
import app.navigation.events2.SignUpDestination
import app.navigation.events2.TextMessage
import app.ui.event.TriggeredEvent
import auth.ui.state.ReferralFieldState.DisplayStatus
import auth.ui.state.SignUpPatientUiState
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ResourceString
import co.torravel.mivemex.enums.Gender
import co.torravel.mivemex.nutriumcare.signup.data.network.CompanyService
import co.torravel.mivemex.session.ui.event.NavigationSignIn
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import signup.SignUpRepository
import stubs.server.StubServer
import java.time.LocalDate

/**
 * A new patient of a company, of a family invitation or of a partner goes through the sign-up steps
 * on the view model that the launcher's view-model component builds, the stand-in server creates the
 * account, and the credentials that the sign-up hands on to the sign in sign the patient in.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpPatientViewModelTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var component: AppComponent

    @Before
    fun setUp() {
        // Both the server URL and Firebase must be in place before the app component is read,
        // since the companies are loaded with its Retrofit instance below.
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        FirebaseApp.initializeApp(app)
        component = app.generatedComponent() as AppComponent
        // The companies, stored on the device as the sign-up with a code stores them.
        val retrofit = component.retrofitProvider.get()
        // runBlocking keeps setUp from returning until the companies are stored, so every test
        // starts with them on the device.
        runBlocking {
            SignUpRepository(CompanyRemoteManagerImpl(retrofit.create(CompanyService::class.java), ServiceProviderImpl()),
                CompanyLocalManagerImpl(component.globalDatabaseProvider.get().companyDao(), ServiceProviderImpl())).load()
        }
    }

    /**
     * Builds a fresh launcher view-model component over the given navigation arguments; type.cast
     * throws if the map entry is of another class, and with repeated keys the last pair wins in
     * mapOf.
     */
    private fun <T> viewModel(type: Class<T>, vararg arguments: Pair<String, Any?>): T =
        type.cast(LauncherViewModelComponent(component, SavedStateHandle(mapOf(*arguments))).hiltViewModelMap[type]!!.get())

    /** The steps up to the credentials, for "Open Benefits" (company 3) unless [arguments] name another source. */
    private fun stepsToCredentials(vararg arguments: Pair<String, Any?> = arrayOf("companyId" to 3)): SignUpPatientViewModel {
        val viewModel = viewModel(SignUpPatientViewModel::class.java, *arguments)
        // The welcome state loads on construction, and the steps below assume it has finished.
        AppStart.idleUntil { !viewModel.stateHolder.value.welcomeUiState.isLoading }
        viewModel.loadCountryLanguage()
        viewModel.loadObjectivesAndExpertises()
        // Both loads must have produced data before the test picks the first goal and the first
        // language, or first() would throw on an empty list.
        AppStart.idleUntil {
            val objectives = viewModel.stateHolder.value.objectivesUiState
            objectives is SignUpPatientUiState.ObjectivesUiState.Success && objectives.goals.isNotEmpty() &&
                viewModel.stateHolder.value.countryAndAppointmentLanguageUiState.languages.isNotEmpty()
        }
        viewModel.formIntentToAction(BrandFormEvent.OnNameChange(TextFieldValue(" Marta Sousa ")))
        viewModel.formIntentToAction(BrandFormEvent.OnNext)
        viewModel.formIntentToAction(GenderEvent.OnGenderChange(Gender.FEMALE))
        viewModel.formIntentToAction(GenderEvent.OnNext)
        // A birthdate of exactly 30 years before today keeps the age independent of the day the
        // test runs.
        viewModel.formIntentToAction(BirthdateEvent.OnNext(LocalDate.now().minusYears(30)))
        viewModel.formIntentToAction(SelectionEvent.OnCountrySelected("PT"))
        viewModel.formIntentToAction(SelectionEvent.OnLanguageSelected(viewModel.stateHolder.value.countryAndAppointmentLanguageUiState.languages.first().id))
        viewModel.formIntentToAction(SelectionEvent.OnNext)
        val goals = (viewModel.stateHolder.value.objectivesUiState as SignUpPatientUiState.ObjectivesUiState.Success).goals
        viewModel.formIntentToAction(GoalEvent.OnObjectiveSelected(goals.first()))
        viewModel.formIntentToAction(GoalEvent.OnNext)
        // The two expertise steps are passed with OnNext and nothing chosen.
        viewModel.formIntentToAction(ExpertiseEvent.OnNext)
        viewModel.formIntentToAction(ExpertisesEvent.OnNext)
        // Height 165 and weight 70 are entered as text, as the measurement fields take them.
        viewModel.formIntentToAction(MeasurementEvent.HeightInputEvent.Default(TextFieldValue("165")))
        viewModel.formIntentToAction(MeasurementEvent.OnWeightChanged(TextFieldValue("70")))
        viewModel.formIntentToAction(MeasurementEvent.OnNext)
        viewModel.formIntentToAction(CompanyEvent.OnNext)
        // Reaching NavigationCredentialsEvent shows every earlier step was accepted; an unaccepted
        // step leaves another event or none, and the cast or assertion fails here.
        assertEquals(NavigationCredentialsEvent, (viewModel.stateHolder.value.processNavigationEvent as TriggeredEvent).value)
        return viewModel
    }

    private fun SignUpPatientViewModel.submit(email: String, password: String) {
        formIntentToAction(SignUpEvent.OnEmailChange(TextFieldValue(email)))
        formIntentToAction(SignUpEvent.OnPasswordChange(TextFieldValue(password)))
        // The credentials navigation event is consumed first, so that any triggered event seen
        // after the submit is the submit's own outcome.
        onConsumedNavigationEvent()
        formIntentToAction(SignUpEvent.OnSubmit)
        // Waits until the credentials state is no longer submitting, which covers both a
        // successful and a refused request.
        AppStart.idleUntil { !stateHolder.value.credentials.submitting }
    }

    @Test
    fun aNewPatientSignsUpForTheirCompanyAndEndsSignedIn() {
        val viewModel = stepsToCredentials()
        viewModel.submit("marta.sousa@example.test", "Marta-pass-1")

        val signIn = (viewModel.stateHolder.value.processNavigationEvent as TriggeredEvent).value as NavigationSignIn
        val logIn = signIn.args as NavigationSignIn.Args.LogIn
        assertEquals("marta.sousa@example.test", logIn.email)
        // The sign in that the sign-in graph opens with these credentials signs the new patient in.
        val signInViewModel = viewModel(SignInViewModel::class.java, "email" to logIn.email, "password" to logIn.password,
            "sign_in_with_email_and_password" to true, "company_and_department_event" to logIn.companyAndDepartmentEvent)
        // The wait ends on either outcome, a logged-in user or a toast, so a failed sign-in
        // reaches the assertion instead of timing out.
        AppStart.idleUntil { signInViewModel.uiState.value.run { userIsLogged || showToastEvent is TriggeredEvent } }
        assertTrue(signInViewModel.uiState.value.userIsLogged)
        assertEquals("marta.sousa@example.test", MivemexAccountManager.getInstance(app).loadAccount()?.email)
        // Once the screen's loading steps end, the new patient's dashboard opens.
        signInViewModel.onIntent(AuthEvent.OnOnboardingLoadingFinished)
        assertEquals(SignUpDestination.PatientDashboard(showSydaFen = true),
            (signInViewModel.uiState.value.processNavigationEvent as TriggeredEvent).value)
    }

    @Test
    fun anInvitedFamilyMemberSignsUpWithTheInvitationWhichIsThenUsedUp() {
        // Company 1 with the invitation code FAMILY-2026 is the family source; the same code is
        // submitted twice in this test.
        val invited = stepsToCredentials("companyId" to 1, "invitationCode" to "FAMILY-2026")
        invited.submit("rita.sousa@example.test", "Rita-pass-1")
        val logIn = ((invited.stateHolder.value.processNavigationEvent as TriggeredEvent).value as NavigationSignIn).args
        assertEquals("rita.sousa@example.test", (logIn as NavigationSignIn.Args.LogIn).email)

        // A second sign-up with the same invitation is refused: no account, the message is shown.
        val again = stepsToCredentials("companyId" to 1, "invitationCode" to "FAMILY-2026")
        again.submit("rui.sousa@example.test", "Rui-pass-1")
        val state = again.stateHolder.value
        // The refusal shows as a generic error message in processErrorEvent, with no navigation
        // triggered.
        assertFalse(state.processNavigationEvent is TriggeredEvent)
        assertEquals(TextMessage.Credentials(ResourceString(R.string.error_message_generic_error_message)),
            (state.processErrorEvent as TriggeredEvent).value)
    }

    @Test
    fun aPartnersPatientSignsUpAndSignsIn() {
        val viewModel = stepsToCredentials("externalEntityIdForSignUp" to 1, "partnerExternalId" to "HP-2041")
        // The partner id 1 resolves to the partner named Health Partner, the same one the partner
        // list offers.
        assertEquals("Health Partner", viewModel.stateHolder.value.patientSource?.companyName)
        viewModel.submit("lia.costa@example.test", "Lia-pass-1")

        val logIn = ((viewModel.stateHolder.value.processNavigationEvent as TriggeredEvent).value as NavigationSignIn).args
        // Here the credentials are used directly through AppStart.signIn instead of through a
        // sign-in view model.
        AppStart.signIn(app, (logIn as NavigationSignIn.Args.LogIn).email, logIn.password)
        assertEquals("lia.costa@example.test", MivemexAccountManager.getInstance(app).loadAccount()?.email)
    }

    @Test
    fun anEmailAlreadyRegisteredMarksTheEmailAndLeavesTheFormOpen() {
        val viewModel = stepsToCredentials()
        viewModel.submit("ana.patient@example.test", "Another-pass-1")

        val state = viewModel.stateHolder.value
        assertEquals(DisplayStatus.Error(R.string.sign_up_fragment_email_already_registered), state.credentials.email.displayStatus)
        assertFalse(state.credentials.submitting)
        assertFalse(state.processNavigationEvent is TriggeredEvent)
    }

    @Test
    fun aWeakPasswordIsMarkedAndNothingIsSent() {
        val viewModel = stepsToCredentials()
        // weakpass is rejected as a password, and the form stays on the credentials step.
        viewModel.submit("weak.password@example.test", "weakpass")

        val state = viewModel.stateHolder.value
        assertEquals(DisplayStatus.Error(R.string.sign_up_fragment_invalid_password), state.credentials.password.displayStatus)
        assertFalse(state.processNavigationEvent is TriggeredEvent)
        // No account was made: the same email signs up afterwards.
        viewModel.submit("weak.password@example.test", "Strong-pass-1")
        assertTrue(viewModel.stateHolder.value.processNavigationEvent is TriggeredEvent)
    }
}

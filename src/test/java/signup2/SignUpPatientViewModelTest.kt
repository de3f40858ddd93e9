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
import app.ui.event.TriggeredEvent
import auth.ui.state.ReferralFieldState.DisplayStatus
import auth.ui.state.SignUpPatientUiState
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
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
 * A new patient of a company goes through the sign-up steps on the view model that the launcher's
 * view-model component builds, the stand-in server creates the account, and the credentials that
 * the sign-up hands on to the sign in sign the patient in.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpPatientViewModelTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var component: AppComponent

    @Before
    fun setUp() {
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        FirebaseApp.initializeApp(app)
        component = app.generatedComponent() as AppComponent
        // The companies, stored on the device as the sign-up with a code stores them.
        val retrofit = component.retrofitProvider.get()
        runBlocking {
            SignUpRepository(CompanyRemoteManagerImpl(retrofit.create(CompanyService::class.java), ServiceProviderImpl()),
                CompanyLocalManagerImpl(component.globalDatabaseProvider.get().pageDao(), ServiceProviderImpl())).load()
        }
    }

    private fun <T> viewModel(type: Class<T>, vararg arguments: Pair<String, Any?>): T =
        type.cast(LauncherViewModelComponent(component, SavedStateHandle(mapOf(*arguments))).hiltViewModelMap[type]!!.get())

    /** The steps up to the credentials, for "Open Benefits" (company 3). */
    private fun stepsToCredentials(): SignUpPatientViewModel {
        val viewModel = viewModel(SignUpPatientViewModel::class.java, "companyId" to 3)
        AppStart.idleUntil { !viewModel.uiState.value.welcomeUiState.isLoading }
        viewModel.loadCountries()
        viewModel.loadAppointmentLanguages()
        viewModel.loadObjectivesAndExpertises()
        AppStart.idleUntil {
            val objectives = viewModel.uiState.value.objectivesUiState
            objectives is SignUpPatientUiState.ObjectivesUiState.Success && objectives.goals.isNotEmpty() &&
                viewModel.uiState.value.countryAndAppointmentLanguageUiState.languages.isNotEmpty()
        }
        viewModel.onIntent(BrandFormEvent.OnNameChange(TextFieldValue(" Marta Sousa ")))
        viewModel.onIntent(BrandFormEvent.OnNext)
        viewModel.onIntent(GenderEvent.OnGenderChange(Gender.FEMALE))
        viewModel.onIntent(GenderEvent.OnNext)
        viewModel.onIntent(BirthdateEvent.OnNext(LocalDate.now().minusYears(30)))
        viewModel.onIntent(SelectionEvent.OnCountrySelected("PT"))
        viewModel.onIntent(SelectionEvent.OnLanguageSelected(viewModel.uiState.value.countryAndAppointmentLanguageUiState.languages.first().id))
        viewModel.onIntent(SelectionEvent.OnNext)
        val goals = (viewModel.uiState.value.objectivesUiState as SignUpPatientUiState.ObjectivesUiState.Success).goals
        viewModel.onIntent(GoalEvent.OnObjectiveSelected(goals.first()))
        viewModel.onIntent(GoalEvent.OnNext)
        viewModel.onIntent(ExpertiseEvent.OnNext)
        viewModel.onIntent(ExpertisesEvent.OnNext)
        viewModel.onIntent(MeasurementEvent.HeightInputEvent.Default(TextFieldValue("165")))
        viewModel.onIntent(MeasurementEvent.OnWeightChanged(TextFieldValue("70")))
        viewModel.onIntent(MeasurementEvent.OnNext)
        viewModel.onIntent(CompanyEvent.OnNext)
        assertEquals(NavigationCredentialsEvent, (viewModel.uiState.value.processNavigationEvent as TriggeredEvent).value)
        return viewModel
    }

    private fun SignUpPatientViewModel.submit(email: String, password: String) {
        onIntent(SignUpEvent.OnEmailChange(TextFieldValue(email)))
        onIntent(SignUpEvent.OnPasswordChange(TextFieldValue(password)))
        onConsumedNavigationEvent()
        onIntent(SignUpEvent.OnSubmit)
        AppStart.idleUntil { !uiState.value.credentials.submitting }
    }

    @Test
    fun aNewPatientSignsUpForTheirCompanyAndEndsSignedIn() {
        val viewModel = stepsToCredentials()
        viewModel.submit("marta.sousa@example.test", "Marta-pass-1")

        val signIn = (viewModel.uiState.value.processNavigationEvent as TriggeredEvent).value as NavigationSignIn
        val logIn = signIn.args as NavigationSignIn.Args.LogIn
        assertEquals("marta.sousa@example.test", logIn.email)
        // The credentials it hands on sign the new patient in.
        AppStart.signIn(app, logIn.email, logIn.password)
        assertEquals("marta.sousa@example.test", MivemexAccountManager.getInstance(app).loadAccount()?.email)
    }

    @Test
    fun anEmailAlreadyRegisteredMarksTheEmailAndLeavesTheFormOpen() {
        val viewModel = stepsToCredentials()
        viewModel.submit("ana.patient@example.test", "Another-pass-1")

        val state = viewModel.uiState.value
        assertEquals(DisplayStatus.Error(R.string.sign_up_fragment_email_already_registered), state.credentials.email.displayStatus)
        assertFalse(state.credentials.submitting)
        assertFalse(state.processNavigationEvent is TriggeredEvent)
    }

    @Test
    fun aWeakPasswordIsMarkedAndNothingIsSent() {
        val viewModel = stepsToCredentials()
        viewModel.submit("weak.password@example.test", "weakpass")

        val state = viewModel.uiState.value
        assertEquals(DisplayStatus.Error(R.string.sign_up_fragment_invalid_password), state.credentials.password.displayStatus)
        assertFalse(state.processNavigationEvent is TriggeredEvent)
        // No account was made: the same email signs up afterwards.
        viewModel.submit("weak.password@example.test", "Strong-pass-1")
        assertTrue(viewModel.uiState.value.processNavigationEvent is TriggeredEvent)
    }
}

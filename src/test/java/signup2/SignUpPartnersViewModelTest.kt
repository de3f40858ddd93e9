/*
 * Builds the partner sign-up view models from the launcher's view-model component and checks what
 * the stub server's partner data becomes in their state. component starts the stub server,
 * initialises Firebase and passes any navigation arguments through a SavedStateHandle. Each test
 * then waits with AppStart.idleUntil until the loaded state appears, because loading runs
 * asynchronously after construction.
 */
package signup2

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.LauncherViewModelComponent
import app.navigation.events2.SignUpNavigation
import app.ui.event.TriggeredEvent
import auth.ui.state.SignUpPartnerUiState
import auth.ui.state.SignUpPartnersUiState
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The partner sign-up's first steps: the partners to choose from, then the chosen partner's steps and actions. */
@RunWith(RobolectricTestRunner::class)
class SignUpPartnersViewModelTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * savedState holds the screen's navigation arguments, and an empty map gives the view model
     * none.
     */
    private fun component(savedState: Map<String, Any?> = emptyMap()): LauncherViewModelComponent {
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        FirebaseApp.initializeApp(app)
        return LauncherViewModelComponent(app.generatedComponent() as AppComponent, SavedStateHandle(savedState))
    }

    @Test
    fun thePartnersWithASignUpAreOffered() {
        val viewModel = component().hiltViewModelMap[SignUpPartnersViewModel::class.java]!!.get() as SignUpPartnersViewModel

        // Partners arrive asynchronously, so the assertion waits until the list is no longer
        // empty.
        AppStart.idleUntil { viewModel.state.value.partners.isNotEmpty() }

        assertEquals(listOf(SignUpPartnersUiState.Partner(1, "Health Partner", "health_partner")), viewModel.state.value.partners)
    }

    @Test
    fun aPartnersStepsAndActionsAreShown() {
        // externalEntityIdForSignUp selects the partner, and 1 is the partner the first test lists
        // as Health Partner.
        val viewModel = component(mapOf("externalEntityIdForSignUp" to 1))
            .hiltViewModelMap[SignUpPartnerViewModel::class.java]!!.get() as SignUpPartnerViewModel

        AppStart.idleUntil { viewModel.state.value.steps.isNotEmpty() }

        assertEquals(listOf("Fill in your personal details", "Choose your email and password"), viewModel.state.value.steps)
        assertEquals(listOf(SignUpPartnerUiState.Action("mivemex://signup_with_code", "Create account", "create_account")), viewModel.state.value.actions)
    }

    @Test
    fun anUnknownPartnerLeavesTheScreen() {
        // 99 names no partner the server knows, and the view model answers with NavigateUp instead
        // of filling in steps.
        val viewModel = component(mapOf("externalEntityIdForSignUp" to 99))
            .hiltViewModelMap[SignUpPartnerViewModel::class.java]!!.get() as SignUpPartnerViewModel

        AppStart.idleUntil { viewModel.state.value.processNavigationEvent is TriggeredEvent }

        assertEquals(SignUpNavigation.NavigateUp, (viewModel.state.value.processNavigationEvent as TriggeredEvent).value)
    }
}

/*
 * Checks the sign-up with a code against the stub server, building SignUpWithCodeViewModel
 * directly from parts of the app component and an in-memory company store. A code arrives either
 * typed, through CodeEvent intents, or through the sign_up_code navigation argument, which the
 * view model acts on without any intent. awaitNavigation then polls until a navigation event is
 * triggered and returns its value for comparison.
 */
package signup2

import analytics2.DeviceUuidProvider
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.company.CompanyRemoteManagerImpl
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import app.events3.CodeEvent
import app.externalentities.model.ExternalEntityRecord
import app.navigation.events2.SignUpEvent
import app.ui.event.TriggeredEvent
import co.torravel.mivemex.Application
import co.torravel.mivemex.nutriumcare.signup.data.network.CompanyService
import co.torravel.mivemex.validatecode.data.network.SubscriptionCodeService
import com.google.firebase.FirebaseApp
import company.Company
import company.CompanyLocalManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import referral.ReferralStorage
import signup.SignUpRepository
import stubs.server.StubServer
import subscriptioncode.SubscriptionCodeManagerImpl

/**
 * The sign-up with a code against the stand-in server: a family invitation code leads to the
 * family's sign-up, a used one to the family error screen.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpWithCodeViewModelTest {

    /** The device's company table (its database is not in the build yet), in memory. */
    private class StoredCompanies : CompanyLocalManager {
        /**
         * Every array passed to insertOrReplace is appended here, while the lookups return nothing
         * whatever has been inserted.
         */
        val records = mutableListOf<ExternalEntityRecord>()
        override suspend fun getCompanies(): List<Company> = emptyList()
        override suspend fun getCompanyByCode(code: String): Company? = null
        override suspend fun getCompanyById(companyId: Int): Company? = null
        override suspend fun insertOrReplace(companies: Array<ExternalEntityRecord>) { records += companies }
        /**
         * deleteAll empties the recorded list and returns the Unit that clear returns.
         */
        override suspend fun deleteAll() = records.clear()
    }

    private val companies = StoredCompanies()

    private fun viewModel(savedState: Map<String, Any?> = emptyMap()): SignUpWithCodeViewModel {
        // The server URL property and Firebase are set up before the component is read, since the
        // Retrofit instance below comes from it.
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        val application = ApplicationProvider.getApplicationContext<Application>()
        FirebaseApp.initializeApp(application)
        val component = application.generatedComponent() as AppComponent
        val retrofit = component.retrofitProvider.get()
        // The constructor arguments follow the view model's parameter order, with the in-memory
        // store behind SignUpRepository so the test never touches the app's company table.
        return SignUpWithCodeViewModel(
            component.analyticsManager.get(),
            SubscriptionCodeManagerImpl(retrofit.create(SubscriptionCodeService::class.java), ServiceProviderImpl()),
            DeviceUuidProvider(component.createPreferenceStore()),
            SignUpRepository(CompanyRemoteManagerImpl(retrofit.create(CompanyService::class.java), ServiceProviderImpl()), companies),
            ServiceProviderImpl(),
            ReferralStorage(component.createPreferenceStore()),
            SavedStateHandle(savedState),
        )
    }

    private fun SignUpWithCodeViewModel.awaitNavigation(): SignUpEvent {
        val deadline = System.currentTimeMillis() + 60_000
        // Polls for up to 60 seconds, idling the main looper each round and sleeping 20 ms so that
        // background replies can arrive. It returns the first triggered event and, unlike the
        // sign-in test's wait, fails on timeout with the last UI state in the message.
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            val event = uiState.value.processNavigationEvent
            if (event is TriggeredEvent) return event.value
            Thread.sleep(20)
        }
        throw AssertionError("no navigation: ${uiState.value}")
    }

    @Test
    fun aTypedFamilyCodeOpensTheFamilysSignUp() {
        val viewModel = viewModel()
        // The code is typed with spaces around it, while the expected event carries FAMILY-2026
        // without them, so the test needs them dropped before the event is built.
        viewModel.onIntent(CodeEvent.OnCodeChange(TextFieldValue(" FAMILY-2026 ")))
        viewModel.onIntent(CodeEvent.Submit)

        val event = viewModel.awaitNavigation()

        assertEquals(SignUpEvent.SignUpFamily(companyId = 1, invitationCode = "FAMILY-2026"), event)
    }

    @Test
    fun aUsedFamilyCodeFromALinkOpensTheFamilyError() {
        // sign_up_code stands for a code arriving from a link, so no typing or submit intent is
        // sent.
        val viewModel = viewModel(mapOf("sign_up_code" to "USED-2025"))

        assertEquals(SignUpEvent.FamilyError, viewModel.awaitNavigation())
    }
}

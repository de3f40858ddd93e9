/*
 * Tests sign-in through SessionAuthenticator against a local server started by StubServer, using
 * the Retrofit instance that the app's component hands out. setUp builds a fresh authenticator for
 * each test. The tests sign in by email and password, by a professional's patient-example token
 * passed to signInWithSms, or by Google, and they check either the returned account and
 * credentials or the exception type thrown.
 */
package account

import app.di.AppComponent
import app.di2.ServiceProviderImpl
import co.torravel.mivemex.Application
import co.torravel.mivemex.account.data.network.AuthService
import co.torravel.mivemex.account.exceptions.UnauthorizedEmailAndPasswordException
import co.torravel.mivemex.account.exceptions.UnauthorizedGoogleAccountException
import co.torravel.mivemex.account.exceptions.UnauthorizedTokenException
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import stubs.server.StubServer

/**
 * Sign in with email and password, with a professional's patient-example token and with Google,
 * through the account service that the sign-in screen calls, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private lateinit var retrofit: Retrofit
    private lateinit var accountService: AccountService

    @Before
    fun setUp() {
        // StubServer.start returns the base URL, which the property then carries. The property is
        // set before the component hands out Retrofit below.
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        val application = ApplicationProvider.getApplicationContext<Application>()
        // The manifest's FirebaseInitProvider does this on a device; Robolectric starts no providers.
        FirebaseApp.initializeApp(application)
        retrofit = (application.generatedComponent() as AppComponent).retrofitProvider.get()
        // The same Retrofit is used both to create AuthService and as its own argument.
        // ServiceProviderImpl gives the coroutine dispatchers.
        accountService = SessionAuthenticator(retrofit.create(AuthService::class.java), retrofit, ServiceProviderImpl())
    }

    @Test
    fun aPatientSignsInWithASessionThatLaterCallsCarry() = runBlocking {
        val (account, credentials) = accountService.signInWithEmailPassword("ana.patient@example.test", "Patient-pass-1")

        assertEquals("ana.patient@example.test", account.email)
        assertTrue(account.hasPatientId())
        assertEquals(false, account.isProfessional)
        // A plain OkHttp call outside Retrofit sends the three session headers by hand. A 200
        // answer shows that these credentials alone open the patient's account settings endpoint.
        val later = OkHttpClient().newCall(
            Request.Builder().url(retrofit.baseUrl().toString() + "v2/patients/${account.patientId}/account_settings")
                .header("Access-Token", credentials.authToken!!)
                .header("Client", credentials.client!!)
                .header("Uid", credentials.uid!!)
                .build()
        ).execute()
        assertEquals(200, later.code)
    }

    @Test
    fun aProfessionalsPatientExampleTokenSignsInItsPatient() = runBlocking {
        val (professional, _) = accountService.signInWithEmailPassword("rui.pro@example.test", "Professional-pass-1")
        assertTrue(professional.isProfessional)
        assertTrue(professional.canSignInWithPatientExample)

        // The token read from the professional's account signs in a separate patient account
        // through the SMS path. The patient it yields has patientId 1.
        val (patient, credentials) = accountService.signInWithSms(professional.patientExampleAuthenticationToken!!)
        assertEquals(1L, patient.patientId)
        assertNotNull(credentials.authToken)
    }

    /**
     * Each refusal test passes only when the call throws this exception type, or a subclass of it,
     * out of runBlocking. Any other exception, or a normal return, fails the test.
     */
    @Test(expected = UnauthorizedEmailAndPasswordException::class)
    fun aWrongPasswordIsRefused(): Unit = runBlocking {
        accountService.signInWithEmailPassword("ana.patient@example.test", "wrong-pass")
    }

    @Test(expected = UnauthorizedTokenException::class)
    fun anUnknownTokenIsRefused(): Unit = runBlocking {
        accountService.signInWithSms("no-such-token")
    }

    @Test(expected = UnauthorizedGoogleAccountException::class)
    fun googleSignInIsRefusedByTheStandIn(): Unit = runBlocking {
        // The server refuses any Google token, so only the refusal path of signInGoogle is
        // covered.
        accountService.signInGoogle("a-google-id-token")
    }
}

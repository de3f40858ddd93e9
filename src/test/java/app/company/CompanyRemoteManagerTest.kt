/*
 * Tests CompanyRemoteManagerImpl directly against the stub server. setUp builds it from the app's
 * Retrofit and a ServiceProviderImpl, and companies are picked by name from getCompanies.
 * validateEmail is expected either to return normally or to throw ValidateEmailException, whose
 * message carries the server's error code.
 */
package app.company

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import co.torravel.mivemex.Application
import co.torravel.mivemex.nutriumcare.signup.data.exception.ValidateEmailException
import co.torravel.mivemex.nutriumcare.signup.data.network.CompanyService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The care sign-up's check of a collaborator's email against the chosen company. */
@RunWith(RobolectricTestRunner::class)
class CompanyRemoteManagerTest {

    private lateinit var manager: CompanyRemoteManagerImpl

    @Before
    fun setUp() {
        // Set before the Retrofit is taken from the component in the next lines.
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        val application = ApplicationProvider.getApplicationContext<Application>()
        val retrofit = (application.generatedComponent() as AppComponent).retrofitProvider.get()
        manager = CompanyRemoteManagerImpl(retrofit.create(CompanyService::class.java), ServiceProviderImpl())
    }

    /**
     * Returns the exception's message when validateEmail throws ValidateEmailException. If it
     * returns instead, fail() throws AssertionError, which this catch does not take, so the test
     * fails.
     */
    private fun refusal(companyId: Int, email: String): String? = runBlocking {
        try {
            manager.validateEmail(companyId, email)
            fail("$email was accepted")
            null
        } catch (e: ValidateEmailException) {
            e.message
        }
    }

    @Test
    fun aCollaboratorsEmailIsAcceptedForItsCompany() = runBlocking {
        val acme = manager.getCompanies().first { it.name == "Acme Foods" }
        // The test passes by not throwing. The id!! fails if the company has no id.
        manager.validateEmail(acme.id!!, "worker@acme.example.test")
    }

    @Test
    fun theServersRefusalsBecomeTheirErrorCodes() {
        val acme = runBlocking { manager.getCompanies() }.first { it.name == "Acme Foods" }.id!!
        val inactive = runBlocking { manager.getCompanies() }.first { it.name == "Old Company" }.id!!
        // Each refusal comes back as its own code: a domain foreign to the company, an address
        // already registered, and a company that is not active.
        assertEquals("email_invalid_for_company", refusal(acme, "someone@elsewhere.example.test"))
        assertEquals("email_already_in_use", refusal(acme, "ana.patient@example.test"))
        assertEquals("company_not_active", refusal(inactive, "worker@oldco.example.test"))
    }
}

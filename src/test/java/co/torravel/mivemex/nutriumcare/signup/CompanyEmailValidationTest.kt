package co.torravel.mivemex.nutriumcare.signup

import app.company.CompanyRemoteManagerImpl
import app.di2.ServiceProviderImpl
import app.network.ApiClientFactory
import co.torravel.mivemex.nutriumcare.signup.data.exception.ValidateEmailException
import co.torravel.mivemex.nutriumcare.signup.data.network.CompanyService
import co.torravel.mivemex.util.restclient.RxErrorHandlingCallAdapterFactory
import company.ValidateEmailErrors
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/**
 * The care sign-up's company email check against the stand-in server, and the error code that
 * the sign-up reads from a refusal (its error screen for the known codes, a toast for the rest).
 */
@RunWith(RobolectricTestRunner::class)
class CompanyEmailValidationTest {

    private val manager by lazy {
        val baseUrl = StubServer.start().trimEnd('/') + "/"
        val service = ApiClientFactory.createClient(baseUrl, OkHttpClient(), RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create())
            .create(CompanyService::class.java)
        CompanyRemoteManagerImpl(service, ServiceProviderImpl())
    }

    private fun refusal(companyId: Int, email: String): ValidateEmailErrors? = runBlocking {
        try {
            manager.validateEmail(companyId, email)
            throw AssertionError("the server accepted $email")
        } catch (e: ValidateEmailException) {
            ValidateEmailErrors.fromValue(e.message)
        }
    }

    @Test
    fun aCollaboratorsEmailIsAccepted() = runBlocking {
        manager.validateEmail(1, "new.person@acme.example.test")
        assertEquals(listOf("ACME", "OLDCO", "OPEN"), manager.getCompanies().map { it.code })
    }

    @Test
    fun eachRefusalGivesItsErrorCode() {
        assertEquals(ValidateEmailErrors.COMPANY_NOT_ACTIVE, refusal(2, "someone@oldco.example.test"))
        assertEquals(ValidateEmailErrors.EMAIL_ALREADY_IN_USE, refusal(3, "ana.patient@example.test"))
        assertEquals(ValidateEmailErrors.EMAIL_INVALID_FOR_COMPANY, refusal(1, "someone@elsewhere.example.test"))
        // No error screen for a malformed email: the sign-up shows its toast.
        assertNull(refusal(1, "not-an-email"))
    }
}

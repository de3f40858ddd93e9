/*
 * Sends an email-validation request for a company and returns normally on success. A
 * RetrofitException is translated: forbidden becomes ValidateEmailException with a fixed code,
 * unprocessable entity becomes one carrying the server's code, and any other failure is rethrown
 * unchanged.
 */
package app.company

import co.torravel.mivemex.nutriumcare.signup.data.exception.ValidateEmailException
import co.torravel.mivemex.nutriumcare.signup.data.network.ValidateEmailRequest
import co.torravel.mivemex.nutriumcare.signup.data.network.ValidateEmailUnprocessableEntityResponse
import co.torravel.mivemex.util.restclient.RetrofitException
import com.google.gson.Gson
import kotlinx.coroutines.rx3.await

suspend fun validateEmailSuspend(manager: CompanyRemoteManagerImpl, companyId: Int, email: String) {
    try {
        manager.companyService.validateEmail(companyId, ValidateEmailRequest(email)).await()
    } catch (e: RetrofitException) {
        // Map API failures to ValidateEmailException error codes
        if (e.isForbidden()) {
            throw ValidateEmailException("company_not_active", e)
        }
        if (e.isUnprocessableEntity()) {
            val typeToken = ValidateEmailResponseToken()
            // The error body is read once as a string and parsed by Gson. The non-null assertion
            // throws if the body is absent.
            val response = Gson().fromJson<ValidateEmailUnprocessableEntityResponse>(e.response.errorBody()!!.string(), typeToken.type)
            throw ValidateEmailException(response.code, e)
        }
        throw e
    }
}

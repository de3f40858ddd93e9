/*
 * Retrofit interface for the public companies API, with both calls asking for JSON. The GET
 * returns all companies as an RxJava Single. The POST sends an email for one company's validation
 * and yields a bodiless Completable.
 */
package co.torravel.mivemex.nutriumcare.signup.data.network

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface CompanyService {
    @Headers("Accept: application/json")
    @GET(PUBLIC_API_COMPANIES)
    fun getCompanies(): Single<CompaniesResponse>

    @Headers("Accept: application/json")
    @POST(PUBLIC_API_COMPANIES_VALIDATE_EMAIL)
    fun validateEmail(
        @Path("companyId") companyId: Int,
        @Body body: ValidateEmailRequest
    ): Completable

    companion object {
        private const val PUBLIC_API_COMPANIES = "/v2/companies"
        private const val PUBLIC_API_COMPANIES_VALIDATE_EMAIL = "/v2/companies/{companyId}/validate_email"
    }
}

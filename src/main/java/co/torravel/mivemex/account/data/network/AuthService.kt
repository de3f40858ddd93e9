/*
 * Retrofit definitions of the auth endpoints. Each call returns a Single of the raw Retrofit
 * Response, which exposes the status code and headers along with the parsed account body. Refresh
 * sends its credentials as request headers, while every sign-in variant posts form fields.
 */
package co.torravel.mivemex.account.data.network

import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface AuthService {

    @Headers("Accept: application/json", "Cache-Control: no-cache")
    @POST(PUBLIC_API_ACCOUNT_REFRESH)
    fun refresh(
        @Header("refresh-token") refreshToken: String,
        @Header("uid") uid: String
    ): Single<Response<AccountResponse>>

    /**
     * These three methods share one sign-in path and differ only in the single form field they
     * post: email with password, a plain authentication token, or an encrypted one.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json", "Cache-Control: no-cache")
    @POST(PUBLIC_API_ACCOUNTS_SIGN_IN)
    fun signInWithEmailAndPassword(
        @Field("email") email: String,
        @Field("password") password: String
    ): Single<Response<AccountResponse>>

    @FormUrlEncoded
    @Headers("Accept: application/json", "Cache-Control: no-cache")
    @POST(PUBLIC_API_ACCOUNTS_SIGN_IN)
    fun signInWithAuthenticationToken(
        @Field("authentication_token") authenticationToken: String
    ): Single<Response<AccountResponse>>

    @FormUrlEncoded
    @Headers("Accept: application/json", "Cache-Control: no-cache")
    @POST(PUBLIC_API_ACCOUNTS_SIGN_IN)
    fun signInWithAuthenticationTokenEncrypted(
        @Field("authentication_token_encrypted") authenticationTokenEncrypted: String
    ): Single<Response<AccountResponse>>

    @FormUrlEncoded
    @Headers("Accept: application/json", "Cache-Control: no-cache")
    @POST(PUBLIC_API_ACCOUNTS_GOOGLE_SIGN_IN)
    fun signInWithGoogleIdToken(
        @Field("google_id_token") googleIdToken: String
    ): Single<Response<AccountResponse>>

    /**
     * Paths have no leading slash, so Retrofit resolves them relative to the base URL.
     */
    companion object {
        const val PUBLIC_API_ACCOUNT_REFRESH = "auth/refresh"
        const val PUBLIC_API_ACCOUNTS_SIGN_IN = "auth/sign_in"
        const val PUBLIC_API_ACCOUNTS_GOOGLE_SIGN_IN = "auth/google_sign_in"
    }
}

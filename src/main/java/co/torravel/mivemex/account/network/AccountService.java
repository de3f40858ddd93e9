/*
 * Retrofit declarations for the sign-in endpoint: form-encoded POSTs sending either email and
 * password or an authentication token, each offered as a method returning b and as a sync method
 * returning the parsed AccountResponse directly.
 */
package co.torravel.mivemex.account.network;

import co.torravel.mivemex.util.restclient.response.RestElement;

import f0.b;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AccountService {

  /**
   * With a leading slash, Retrofit resolves this path against the host of the base URL and drops
   * any path the base URL carries.
   */
  String PUBLIC_API_ACCOUNTS_SIGN_IN = "/auth/sign_in";

  @FormUrlEncoded
  @POST(AccountService.PUBLIC_API_ACCOUNTS_SIGN_IN)
  @Headers("Accept: application/json")
  b<AccountResponse<RestElement<AccountAttributes, AccountRelationships>>> signIn(@Field("email") String email, @Field("password") String password);

  @FormUrlEncoded
  @POST(AccountService.PUBLIC_API_ACCOUNTS_SIGN_IN)
  @Headers("Accept: application/json")
  AccountResponse<RestElement<AccountAttributes, AccountRelationships>> syncSignIn(@Field("email") String email, @Field("password") String password);

  @FormUrlEncoded
  @POST(AccountService.PUBLIC_API_ACCOUNTS_SIGN_IN)
  @Headers("Accept: application/json")
  b<AccountResponse<RestElement<AccountAttributes, AccountRelationships>>> signIn(@Field("authentication_token") String authenticationToken);

  @FormUrlEncoded
  @POST(AccountService.PUBLIC_API_ACCOUNTS_SIGN_IN)
  @Headers("Accept: application/json")
  AccountResponse<RestElement<AccountAttributes, AccountRelationships>> syncSignIn(@Field("authentication_token") String authenticationToken);
}

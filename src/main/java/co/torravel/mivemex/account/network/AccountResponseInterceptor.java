/*
 * Runs each request and, when the response carries a non-empty Access-Token header, first gives
 * the shared AccountManager an AccountResponseEvent built from that response, then returns a copy
 * whose JSON body gains a "headers" object holding the five authentication header values. A
 * response without that header is returned as received.
 */
package co.torravel.mivemex.account.network;

import android.content.Context;
import android.text.TextUtils;

import c0.c;

import co.torravel.mivemex.Application;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import p.a.a.b.b.AccountManager;
import p.a.a.z0.AccountResponseEvent;

public class AccountResponseInterceptor implements Interceptor {

  private static final String LOG_TAG = "AccountResponseInterceptor";

  private AccountManager mAccountManager;

  public AccountResponseInterceptor(Context applicationContext) {
    mAccountManager = AccountManager.getInstance((Application) applicationContext.getApplicationContext());
  }

  /**
   * The body is read into a string, and a new ResponseBody with the same content type is built in
   * both outcomes because the original source is consumed. A body that is not a JSON object is
   * passed on as unchanged text. Absent headers come back null, and org.json's put drops a key
   * whose value is null, so missing headers are left out.
   */
  private Response moveHeadersToBody(Response originalResponse)
    throws IOException {
    String originalBody = null;
    try {

      c responseBuffer = new c();
      responseBuffer.i(originalResponse.body()
        .source());

      originalBody = responseBuffer.r();
      JSONObject originResponseJson = new JSONObject(originalBody);

      JSONObject headersJson = new JSONObject();
      headersJson.put("access-token", originalResponse.header("Access-Token"));
      headersJson.put("token-type", originalResponse.header("Token-Type"));
      headersJson.put("client", originalResponse.header("Client"));
      headersJson.put("expiry", originalResponse.header("Expiry"));
      headersJson.put("uid", originalResponse.header("Uid"));

      // Any "headers" key already in the body is replaced.
      originResponseJson.put("headers", headersJson);

      Response.Builder builder = originalResponse.newBuilder();
      builder.body(
        ResponseBody.create(
          originalResponse.body()
            .contentType(), originResponseJson.toString()
        ));

      return builder.build();
    } catch (JSONException ignored) {
      return originalResponse.newBuilder()
        .body(ResponseBody.create(originalResponse.body()
          .contentType(), originalBody))
        .build();
    }
  }

  @Override
  public Response intercept(Chain chain)
    throws IOException {

    Response originalResponse = chain.proceed(chain.request());

    // The event is built before the rewrite, so it gets the response as the server sent it.
    if (!TextUtils.isEmpty(originalResponse.header("Access-Token"))) {
      mAccountManager.onAccountResponse(new AccountResponseEvent(originalResponse));
      return moveHeadersToBody(originalResponse);
    }

    return originalResponse;
  }
}

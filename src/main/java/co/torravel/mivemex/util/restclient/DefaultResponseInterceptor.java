/*
 * OkHttp interceptor that logs each request, passes it on, and keeps the stored session in step
 * with the server. After the response arrives it requires a stored account. Then, when the server
 * sent an Access-Token header, it builds new credentials from the response headers and saves them
 * through updateSession, so later reads of the session see the rotated token.
 */
package co.torravel.mivemex.util.restclient;

import account.MivemexAccountManager;

import android.content.Context;
import android.text.TextUtils;

import auth.AuthCredentials;

import co.torravel.mivemex.Application;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import app.database.DateTimeUtils;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

import java.io.IOException;
import java.util.Date;

import logging.AppLogger;

import retrofit.RetrofitError;


import app.account.UserAccount;

public class DefaultResponseInterceptor implements Interceptor {

    public final MivemexAccountManager session;

    public DefaultResponseInterceptor(final Context context) {
        super();
        this.session = MivemexAccountManager.Factory.getInstance((Application)context.getApplicationContext());
    }

    public DefaultResponseInterceptor(MivemexAccountManager session) {
        this.session = session;
    }

    @Override
    public final Response intercept(final Interceptor.Chain chain) throws IOException {
        final Request request = chain.request();
        // Logging happens before proceed, so a request whose network call then throws is still
        // recorded with its timestamp, path and method.
        AppLogger logger = AppLogger.getInstance();
        StringBuilder sb = new StringBuilder();
        sb.append(DateTimeUtils.formatOffsetDateTime(OffsetDateTime.now()));
        sb.append(" - Request: [");
        sb.append(request.url().getPath());
        sb.append("] ");
        sb.append(request.method());
        logger.log(sb.toString());
        final Response response = chain.proceed(request);
        final String header = response.header("Access-Token");
        final MivemexAccountManager sessionLoader = this.session;
        final UserAccount account = sessionLoader.loadAccount();
        // The account check runs after the response arrives, so the request has already been sent;
        // closing the body releases the connection before the RetrofitError, an unchecked
        // exception, is thrown.
        if (account == null) {
            response.body().close();
            throw RetrofitError.unexpectedError(chain.request().urlString(), new RuntimeException());
        }
        // TextUtils.isEmpty treats both a missing header and an empty value as absent, leaving the
        // stored session unchanged.
        if (!TextUtils.isEmpty(header)) {
            final AuthCredentials newSession = new AuthCredentials();
            newSession.setAuthToken(response.header("Access-Token"));
            newSession.setClient(response.header("Client"));
            newSession.setTokenType(response.header("Token-Type"));
            newSession.setUid(response.header("Uid"));
            // The refresh token is kept as the credentials' password.
            newSession.setPassword(response.header("Refresh-Token"));
            // Expiry is epoch seconds read as UTC; "0" gives 1970-01-01T00:00Z. A missing or
            // non-numeric value throws NumberFormatException.
            newSession.setExpiry(Date.from(LocalDateTime.ofEpochSecond(Long.parseLong(response.header("Expiry")), 0, ZoneOffset.UTC).toInstant(ZoneOffset.UTC)));
            sessionLoader.updateSession(newSession);
        }
        return response;
    }
}

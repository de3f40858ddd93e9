package co.torravel.mivemex.util.restclient;

import account.SessionManager;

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

import logging.AppLogger;

import retrofit.RetrofitError;

import timeformat.DateTimeFormatting;

import app.account.UserAccount;

/**
 * Logs each request and saves any session credentials the server returns in the response headers.
 */
public class DefaultResponseInterceptor implements Interceptor {

    public final SessionManager session;

    public DefaultResponseInterceptor(final Context context) {
        super();
        // The application context must be an Application, or the cast throws ClassCastException.
        this.session = SessionManager.Factory.getInstance((Application)context.getApplicationContext());
    }

    public DefaultResponseInterceptor(SessionManager session) {
        this.session = session;
    }

    @Override
    public final Response intercept(final Interceptor.Chain chain) throws IOException {
        final Request request = chain.request();
        AppLogger logger = AppLogger.getInstance();
        StringBuilder sb = new StringBuilder();
        sb.append(DateTimeFormatting.formatOffsetDateTime(OffsetDateTime.now()));
        sb.append(" - Request: [");
        sb.append(request.url().getPath());
        sb.append("] ");
        sb.append(request.method());
        // Logged before proceeding, so requests that fail in transit are still recorded.
        logger.log(sb.toString());
        final Response response = chain.proceed(request);
        final String header = response.header("Access-Token");
        final SessionManager sessionLoader = this.session;
        final UserAccount account = sessionLoader.loadAccount();
        // The request has already been sent here; a missing account still turns the call into an
        // unexpected error.
        if (account == null) {
            throw RetrofitError.unexpectedError(chain.request().urlString(), new RuntimeException());
        }
        // Credentials are replaced only when the response carries a non-empty Access-Token.
        if (!TextUtils.isEmpty(header)) {
            final AuthCredentials newSession = new AuthCredentials(0);
            newSession.accessToken = response.header("Access-Token");
            newSession.client = response.header("Client");
            newSession.tokenType = response.header("Token-Type");
            newSession.uid = response.header("Uid");
            newSession.refreshToken = response.header("Refresh-Token");
            // Expiry is epoch seconds read as UTC; "0" gives 1970-01-01T00:00. A missing or
            // non-numeric value throws NumberFormatException.
            newSession.expiry = DateTimeUtils.formatLocalDateTime(LocalDateTime.ofEpochSecond(Long.parseLong(response.header("Expiry")), 0, ZoneOffset.UTC));
            sessionLoader.updateSession(newSession);
        }
        return response;
    }
}

package co.torravel.mivemex.util.restclient;

import android.content.Context;

import account.SessionManager;

import auth.AuthCredentials;

import co.torravel.mivemex.Application;

import retrofit.RequestInterceptor;

import app.account.UserAccount;

/**
 * Adds the stored session's credentials as headers to every outgoing request.
 */
public class DefaultRequestInterceptor implements RequestInterceptor {

    public final SessionManager session;

    public DefaultRequestInterceptor(final Context context) {
        super();
        // Uses the application context, which must be an Application, or the cast throws
        // ClassCastException.
        this.session = SessionManager.Factory.getInstance((Application)context.getApplicationContext());
    }

    public DefaultRequestInterceptor(SessionManager session) {
        this.session = session;
    }

    @Override
    public final void intercept(final RequestInterceptor.RequestFacade request) {
        final SessionManager sessionLoader = this.session;
        final UserAccount account = sessionLoader.loadAccount();
        // An account with no id counts as a stale session, so it is invalidated before credentials
        // are read.
        if (account != null && account.accountId == null) {
            sessionLoader.invalidateSession();
        }
        final AuthCredentials loadedSession = sessionLoader.loadSession();
        // With no session, the request is sent without auth headers.
        if (loadedSession != null) {
            request.addHeader("Client", loadedSession.client);
            request.addHeader("Uid", loadedSession.uid);
            request.addHeader("Access-Token", loadedSession.accessToken);
        }
    }
}

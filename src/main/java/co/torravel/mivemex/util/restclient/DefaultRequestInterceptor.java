/*
 * Retrofit request interceptor that adds the stored session's Client, Uid and Access-Token headers
 * to each outgoing request, and adds none when no session is stored.
 */
package co.torravel.mivemex.util.restclient;

import android.content.Context;

import account.MivemexAccountManager;

import auth.AuthCredentials;

import co.torravel.mivemex.Application;

import retrofit.RequestInterceptor;

import app.account.UserAccount;

public class DefaultRequestInterceptor implements RequestInterceptor {

    public final MivemexAccountManager session;

    /**
     * Resolves the shared account manager from the application context, which must be
     * co.torravel.mivemex.Application or the cast throws.
     */
    public DefaultRequestInterceptor(final Context context) {
        super();
        this.session = MivemexAccountManager.Factory.getInstance((Application)context.getApplicationContext());
    }

    public DefaultRequestInterceptor(MivemexAccountManager session) {
        this.session = session;
    }

    @Override
    public final void intercept(final RequestInterceptor.RequestFacade request) {
        final MivemexAccountManager sessionLoader = this.session;
        final UserAccount account = sessionLoader.loadAccount();
        // A stored account without an id has its session invalidated before the headers are read,
        // so they come from whatever loadSession returns afterwards.
        if (account != null && account.getAccountId() == null) {
            sessionLoader.invalidateSession();
        }
        final AuthCredentials loadedSession = sessionLoader.loadSession();
        if (loadedSession != null) {
            request.addHeader("Client", loadedSession.getClient());
            request.addHeader("Uid", loadedSession.getUid());
            request.addHeader("Access-Token", loadedSession.getAuthToken());
        }
    }
}

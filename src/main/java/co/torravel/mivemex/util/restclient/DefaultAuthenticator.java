package co.torravel.mivemex.util.restclient;

import account.MivemexAccountManager;

import auth.AuthCredentials;

import com.squareup.okhttp.Authenticator;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.net.Proxy;
import java.util.Objects;

/**
 * Handles authentication challenges by reloading the session and retrying once with its
 * credentials.
 */
public class DefaultAuthenticator implements Authenticator {

    public final MivemexAccountManager session;

    public DefaultAuthenticator(MivemexAccountManager session) {
        this.session = session;
    }

    @Override
    public final Request authenticateProxy(final Proxy proxy, final Response response) {
        return null;
    }

    @Override
    public final Request authenticate(final Proxy proxy, final Response response) {
        // Locks on the class, so concurrent challenges from any instance invalidate and reload the
        // session one at a time. Only the token that this request sent is dropped; one that an
        // earlier challenge has renewed since is used as it is.
        synchronized (DefaultAuthenticator.class) {
            AuthCredentials authCredentials = session.loadSession();
            if (authCredentials != null
                    && Objects.equals(authCredentials.getAuthToken(), response.request().header("Access-Token"))) {
                session.invalidateSession();
                authCredentials = session.loadSession();
            }
            if (authCredentials != null) {
                final Request.Builder builder = response.request().newBuilder();
                builder.header("Client", authCredentials.getClient());
                builder.header("Uid", authCredentials.getUid());
                builder.header("Access-Token", authCredentials.getAuthToken());
                return builder.build();
            }
            // A null request makes the HTTP client stop and hand back the failed response.
            return null;
        }
    }
}

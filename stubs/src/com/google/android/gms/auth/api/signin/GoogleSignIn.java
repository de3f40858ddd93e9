/*
 * Stand-in for Google Sign-In (play-services-auth, not served here). No Google account can be
 * signed in on this machine: the account for an extension holds no granted scopes.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    /** The account of no one: it holds none of the extension's scopes. */
    public static GoogleSignInAccount getAccountForExtension(Context context, GoogleSignInOptionsExtension extension) {
        return new GoogleSignInAccount();
    }

    /** No Google account is ever signed in here. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return null;
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /** True when the account was granted every scope that the extension implies. */
    public static boolean hasPermissions(GoogleSignInAccount account, GoogleSignInOptionsExtension extension) {
        return account != null && account.getGrantedScopes().containsAll(extension.getImpliedScopes());
    }
}

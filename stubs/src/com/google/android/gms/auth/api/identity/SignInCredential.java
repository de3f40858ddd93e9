/*
 * Stand-in for Google Identity's SignInCredential (play-services-auth, not served here): the
 * Google ID token of a picked account.
 */
package com.google.android.gms.auth.api.identity;

public final class SignInCredential {

    private final String googleIdToken;

    public SignInCredential(String googleIdToken) {
        this.googleIdToken = googleIdToken;
    }

    public String getGoogleIdToken() {
        return googleIdToken;
    }
}

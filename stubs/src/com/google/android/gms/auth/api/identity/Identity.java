/*
 * Stand-in for Google Identity's sign-in entry point (play-services-auth), which no registry here
 * serves. Sign-in with Google is not rebuilt: the client it hands out refuses every request.
 */
package com.google.android.gms.auth.api.identity;

import android.content.Context;

public final class Identity {

    private Identity() {
    }

    public static SignInClient getSignInClient(Context context) {
        return new SignInClient();
    }
}

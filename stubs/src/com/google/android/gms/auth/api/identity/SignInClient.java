/*
 * Stand-in for Google Identity's SignInClient (play-services-auth, not served here). No Google
 * account can be picked on this machine, so every request fails with an ApiException, as the real
 * client does when Google sign-in is unavailable.
 */
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SignInClient {

    private static ApiException unavailable() {
        return new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "Google sign-in is not available"));
    }

    public Task<PendingIntent> getSignInIntent(GetSignInIntentRequest request) {
        return Tasks.forException(unavailable());
    }

    public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
        throw unavailable();
    }
}

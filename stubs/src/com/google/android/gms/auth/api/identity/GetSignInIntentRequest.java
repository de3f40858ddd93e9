/*
 * Stand-in for Google Identity's GetSignInIntentRequest (play-services-auth, not served here):
 * holds the server client id that the app asks its sign-in intent for.
 */
package com.google.android.gms.auth.api.identity;

public final class GetSignInIntentRequest {

    private final String serverClientId;

    private GetSignInIntentRequest(String serverClientId) {
        this.serverClientId = serverClientId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String serverClientId;

        public Builder setServerClientId(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public GetSignInIntentRequest build() {
            return new GetSignInIntentRequest(serverClientId);
        }
    }
}

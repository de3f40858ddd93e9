/*
 * Stand-in for Google Sign-In (play-services-auth, not served here). No Google account can be
 * signed in on this machine: the account for an extension holds no granted scopes.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(new HashSet<>(), false);

    private final Set<Scope> scopes;
    private final boolean email;

    private GoogleSignInOptions(Set<Scope> scopes, boolean email) {
        this.scopes = scopes;
        this.email = email;
    }

    public Set<Scope> getScopes() {
        return scopes;
    }

    public static final class Builder {
        private final Set<Scope> scopes;
        private boolean email;

        public Builder(GoogleSignInOptions options) {
            scopes = new HashSet<>(options.scopes);
            email = options.email;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public Builder requestScopes(Scope scope, Scope... scopes) {
            this.scopes.add(scope);
            this.scopes.addAll(Arrays.asList(scopes));
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(scopes, email);
        }
    }
}

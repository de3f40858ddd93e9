/*
 * Stand-in for Google Sign-In (play-services-auth, not served here). No Google account can be
 * signed in on this machine: the account for an extension holds no granted scopes.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;
import java.util.List;

public interface GoogleSignInOptionsExtension {
    List<Scope> getImpliedScopes();
}

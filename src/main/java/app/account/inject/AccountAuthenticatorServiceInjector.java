/*
 * Declares the single callback through which a component supplies an authenticator service's
 * dependencies.
 */
package app.account.inject;

import co.torravel.mivemex.account.service.AccountAuthenticatorService;

public interface AccountAuthenticatorServiceInjector {

    void injectAccountAuthenticatorService(AccountAuthenticatorService accountAuthenticatorService);
}

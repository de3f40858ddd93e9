/*
 * Bound service that hands the system the binder of an injected account authenticator; the field
 * must be set before onBind runs, or the lateinit access throws.
 */
package co.torravel.mivemex.account.service

import android.accounts.AbstractAccountAuthenticator
import android.content.Intent
import android.os.IBinder
import app.account.inject.GeneratedAccountService
import javax.inject.Inject

class AccountAuthenticatorService : GeneratedAccountService() {

    @Inject
    lateinit var accountAuthenticator: AbstractAccountAuthenticator

    override fun onBind(intent: Intent): IBinder = accountAuthenticator.iBinder
}

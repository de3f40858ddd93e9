package account

import app.account.UserAccount
import auth.AuthCredentials

/**
 * Signs an account in; each call answers the account and the session the server opened for it.
 */
interface AccountService {

    suspend fun signInWithEmailPassword(email: String, password: String): Pair<UserAccount, AuthCredentials>

    suspend fun signInWithSms(token: String): Pair<UserAccount, AuthCredentials>

    suspend fun signInGoogle(googleIdToken: String): Pair<UserAccount, AuthCredentials>
}

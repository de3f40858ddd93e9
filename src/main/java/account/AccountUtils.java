package account;

import android.accounts.Account;
import android.accounts.AccountManager;

/** Helper collection for account related methods */
public final class AccountUtils {

    /** Removes an account from the AccountManager without waiting for the result */
    public static void removeAccount(AccountManager accountManager, Account account) {
        // The returned future is ignored, so the outcome of the removal is never seen here.
        accountManager.removeAccount(account, null, null, null);
    }
}

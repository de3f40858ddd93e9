package compat

import android.accounts.AccountManager
import android.accounts.OnAccountsUpdateListener
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Registers an accounts listener for some account types only (API 26 and later).
 */
object AccountManagerCompat {

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun addOnAccountsUpdatedListener(
        accountManager: AccountManager,
        listener: OnAccountsUpdateListener,
        accountTypes: Array<String>
    ) {
        accountManager.addOnAccountsUpdatedListener(listener, null, false, accountTypes)
    }
}

/*
 * Extends a broadcast past onReceive: it takes a pending result and runs the subclass's suspending
 * handleReceive in a coroutine on the default dispatcher, and goAsync finishes that result
 * afterwards, even on failure.
 */
package app.shared

import kotlinx.coroutines.SupervisorJob
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class CoroutinesBroadcastReceiver : android.content.BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val pendingResult = goAsync()
        CoroutineScope(SupervisorJob()).launch {
            goAsync(pendingResult) {
                handleReceive(context, intent)
            }
        }
    }

    abstract suspend fun handleReceive(context: Context, intent: Intent)
}

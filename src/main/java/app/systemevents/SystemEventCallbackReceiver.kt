/*
 * Forwards each broadcast intent to whatever callback the State holds when it arrives, so callback
 * updates apply without re-registering.
 */
package app.systemevents

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State

class SystemEventCallbackReceiver(private val callbackState: State<(Intent) -> Unit>) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        callbackState.value(intent)
    }
}

/*
 * Reads the callback from the State on each broadcast and invokes it with the received intent.
 */
package app.systemevents

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State

class SystemEventReceiver(private val callbackState: State<(Intent) -> Unit>) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        callbackState.value.invoke(intent)
    }
}

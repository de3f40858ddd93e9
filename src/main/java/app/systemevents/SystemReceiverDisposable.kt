/*
 * On disposal, passes the context and receiver to BroadcastHelper.unregister, ending its Compose
 * effect registration.
 */
package app.systemevents

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult

class SystemReceiverDisposable(private val context: Context, private val receiver: SystemEventCallbackReceiver) :
  DisposableEffectResult {
  override fun dispose() {
      BroadcastHelper.unregister(context, receiver)
  }
}

/*
 * Unregisters the receiver from the context when its Compose effect is disposed.
 */
package app.systemevents

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult

class ReceiverDisposable(private val context: Context, private val receiver: SystemEventReceiver) :
  DisposableEffectResult {
  override fun dispose() {
    context.unregisterReceiver(receiver)
  }
}

/*
 * Keeps a broadcast receiver registered for one intent action while the composable stays in
 * composition. Matching intents go to the newest onSystemEvent.
 */
package app.systemevents

import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

@Composable
fun systemEventEffect(filter: String, onSystemEvent: (Intent) -> Unit) {
  val context = LocalContext.current
  // Keeps the receiver calling the latest callback without re-registering it
  val callbackState = rememberUpdatedState(onSystemEvent)
  // A new context or filter disposes the old registration and registers a fresh receiver. A new
  // callback alone does not.
  DisposableEffect(key1 = context, key2 = filter) {
    val receiver = SystemEventReceiver(callbackState)
    context.registerReceiver(receiver, IntentFilter(filter))
    ReceiverDisposable(context, receiver)
  }
}

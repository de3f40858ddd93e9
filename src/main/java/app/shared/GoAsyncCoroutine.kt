package app.shared

import android.content.BroadcastReceiver
import kotlinx.coroutines.CoroutineScope

// Runs the block and always finishes the pending broadcast, also when the block fails.
suspend fun CoroutineScope.goAsync(result: BroadcastReceiver.PendingResult, block: suspend CoroutineScope.() -> Unit){
    // The finally block also runs on cancellation.
    try {
        block()
    } finally {
        result.finish()
    }
}

/*
 * Returned from DisposableEffect; dispose detaches the ResumeObserver from this owner's lifecycle
 * when the effect leaves composition or its key changes.
 */
package scheduleappointment.confirmation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleObserver

class LifecycleObserverRemover(
    private val lifecycleOwner: LifecycleOwner,
    observer: ResumeObserver
) : DisposableEffectResult {

    private val observer: LifecycleObserver = observer

    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}

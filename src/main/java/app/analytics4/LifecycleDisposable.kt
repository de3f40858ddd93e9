/*
 * Disposal result for TrackEvent: it removes the observer first so no later ON_RESUME can launch a
 * job, then cancels any job still held in the shared reference.
 */
package app.analytics4

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class LifecycleDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleEventObserver: LifecycleEventObserver,
    private val job: Ref.ObjectRef<Job?>,
) : DisposableEffectResult {

  override fun dispose() {
    lifecycleOwner.lifecycle.removeObserver(
        lifecycleEventObserver
    )
    job.element?.cancel()
  }
}

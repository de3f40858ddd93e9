/*
 * Cancels the job held in the shared reference when the effect leaves composition; null means
 * nothing is pending.
 */
package app.analytics4

import androidx.compose.runtime.DisposableEffectResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class CancelJobDisposable(
    private val job: Ref.ObjectRef<Job?>
) : DisposableEffectResult {
  override fun dispose() {
    job.element?.cancel()
  }
}

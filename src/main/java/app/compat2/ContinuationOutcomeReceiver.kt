package app.compat2

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * A continuation-backed [OutcomeReceiver]. [onResult] and [onError] will only be called once. Any
 * [onResult] or [onError] received after the first time is ignored.
 *
 * @param [continuation] The continuation to wrap. This will be resumed with the result if [onResult]
 * is called.
 */
class ContinuationOutcomeReceiver<R, E : Throwable>(
    val continuation: Continuation<R>
) : AtomicBoolean(false), OutcomeReceiver<R, E> {
  /**
   * Extends AtomicBoolean so the flag itself records whether an outcome has arrived.
   */
  override fun onResult(result: R) {
    // compareAndSet lets only the first of onResult or onError resume, since a second resume would
    // throw.
    if (compareAndSet(false, true)) {
      continuation.resume(result)
    }
  }

  override fun onError(error: E) {
    if (compareAndSet(false, true)) {
      continuation.resumeWithException(error)
    }
  }

  override fun toString(): String = "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
}

/*
 * Resumes a waiting coroutine with a completed Task's result, cancels it if the task was
 * cancelled, or resumes it with the task's exception.
 */
package app.tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class TaskCompletionListener<TResult>(
    private val continuation: CancellableContinuation<TResult>
) : OnCompleteListener<TResult> {

    override fun onComplete(task: Task<TResult>) {
        when {
            task.exception == null -> if (task.isCanceled) {
                // Cancelling with null gives the coroutine a plain CancellationException.
                continuation.cancel(null)
            } else {
                continuation.resume(task.result)
            }
            else -> continuation.resumeWithException(task.exception!!)
        }
    }
}

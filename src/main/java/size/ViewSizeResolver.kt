/*
 * Resolves a view's Size, optionally minus padding, at once when layout already allows it, and
 * otherwise by suspending until a pre-draw pass yields one. A pre-draw listener recomputes the
 * size before each draw. When that succeeds, the listener detaches itself and resumes the
 * coroutine, and cancellation detaches it too.
 */
package size

import android.view.View
import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** A [SizeResolver] that accepts a [View] and returns its size. */
class ViewSizeResolver<out T : View>(
    override val view: T,
    override val isSubtractPadding: Boolean
) : ViewTarget<T> {

    override suspend fun size() = ViewSizes.computeSize(this) ?: suspendCancellableCoroutine { cont ->
        val observer = view.viewTreeObserver
        val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
            private var resumed = false

            override fun onPreDraw(): Boolean {
                val size = ViewSizes.computeSize(this@ViewSizeResolver)
                if (size != null) {
                    // Once the captured observer is no longer alive, removal has to go through the
                    // view's current observer.
                    if (observer.isAlive) {
                        observer.removeOnPreDrawListener(this)
                    } else {
                        view.viewTreeObserver.removeOnPreDrawListener(this)
                    }

                    // Prevents a second resume if another pre-draw runs before the removal takes
                    // effect.
                    if (!resumed) {
                        resumed = true
                        cont.resume(size)
                    }
                }

                // Returning true lets the current draw proceed.
                return true
            }
        }
        observer.addOnPreDrawListener(preDrawListener)

        cont.invokeOnCancellation {
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(preDrawListener)
            } else {
                view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ViewSizeResolver<*> &&
            view == other.view &&
            isSubtractPadding == other.isSubtractPadding
    }

    override fun hashCode() = view.hashCode() * 31 + isSubtractPadding.hashCode()
}

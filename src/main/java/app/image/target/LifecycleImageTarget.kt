/*
 * Shows placeholder, error and success drawables in one ImageView and ties any Animatable drawable
 * to a lifecycle. onStart sets a running flag and starts the current animation, and onStop clears
 * the flag and stops it. Every drawable goes through replaceDrawable, which stops the outgoing
 * animation, swaps the drawable, then starts or stops the new one to match the flag. Two targets
 * are equal when they wrap the same ImageView.
 */
package app.image.target

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.image.display.ImageTarget

class LifecycleImageTarget(private val imageView: ImageView) : ViewTarget<ImageView>, ImageTarget,
    DefaultLifecycleObserver {
    /**
     * Starts false, so an animated drawable set before onStart stays stopped until the lifecycle
     * starts.
     */
    private var isRunning = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LifecycleImageTarget) return false
        return imageView == other.imageView
    }

    override fun hashCode(): Int = imageView.hashCode()

    /** Stops the current [Animatable], shows [drawable] and updates its animation. */
    private fun replaceDrawable(drawable: Drawable?) {
        // The old drawable is stopped before it is replaced, so its animation does not keep
        // running after it leaves the view.
        val current = imageView.drawable
        (current as? Animatable)?.stop()
        imageView.setImageDrawable(drawable)
        updateAnimation()
    }

    /** Start/Stop the [Animatable], if the drawable is an [Animatable]. */
    private fun updateAnimation() {
        val drawable = imageView.drawable
        val animatable = drawable as? Animatable ?: return
        when {
            isRunning -> animatable.start()
            else -> animatable.stop()
        }
    }

    override val view: ImageView
        get() = imageView

    override fun onStart2(placeholder: Drawable?) = replaceDrawable(placeholder)

    override fun onError(errorDrawable: Drawable?) = replaceDrawable(errorDrawable)

    override fun onSuccess(result: Drawable) = replaceDrawable(result)

    override fun onStop(owner: LifecycleOwner) {
        isRunning = false
        updateAnimation()
    }

    override fun onDestroy(owner: LifecycleOwner) = Unit

    override fun onStart(owner: LifecycleOwner) {
        isRunning = true
        updateAnimation()
    }

    override fun onResume(owner: LifecycleOwner) = Unit

}

package app.image.target

import android.view.View

/**
 * A [DrawableTarget] whose [view] is a [View].
 */
interface ViewTarget<T : View> : DrawableTarget {

    /**
     * The type parameter narrows the view so callers need no cast.
     */
    val view: T
}

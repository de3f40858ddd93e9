/*
 * Holds what the cached images show as placeholder: nothing, a resource id, or a loaded drawable.
 */
package app.image2

import android.graphics.drawable.Drawable

/** State of Cached image. */
sealed interface ImageState {
    data object None : ImageState
    data class Resource(val resourceId: Int) : ImageState
    data class CacheDrawable(val drawable: Drawable) : ImageState
}

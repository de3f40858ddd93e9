package app.image.display

import android.graphics.drawable.Drawable

/**
 * Receives the drawables of one image request: the placeholder when it starts, then the result or
 * the error drawable.
 */
interface ImageTarget {
    fun onStart2(placeholder: Drawable?) {}

    fun onError(errorDrawable: Drawable?) {}

    fun onSuccess(result: Drawable) {}
}

package app.image.target

import android.graphics.drawable.Drawable

/**
 * A target that receives drawables.
 */
interface DrawableTarget {

    fun onStart2(placeholder: Drawable?)

    /**
     * onStart2 and onError accept null, so implementations must handle a missing drawable.
     */
    fun onError(errorDrawable: Drawable?)

    fun onSuccess(result: Drawable)
}

package avatar

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

/**
 * What an avatar shows: an icon, a drawable or an image loaded from a uri, which carries the
 * sources shown while it loads and when it fails.
 */
sealed interface AvatarImage {

    /** What can stand in for an avatar without loading anything. */
    sealed interface Source : AvatarImage

    data class IconResource(@DrawableRes val resourceId: Int) : Source

    data class AvatarDrawable(val drawable: Drawable) : Source

    data class AvatarUri(val uri: String, val placeholder: Source?, val error: Source?) : AvatarImage
}

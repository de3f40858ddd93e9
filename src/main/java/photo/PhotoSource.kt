package photo

import androidx.annotation.StringRes
import co.torravel.mivemex.R

/**
 * Represents the possible sources for photo selection.
 */
sealed class PhotoSource(@StringRes val labelRes: Int) {
    /**
     * Labels are shown as the items of the source dialog.
     */
    data object Camera : PhotoSource(R.string.camera)
    data object Gallery : PhotoSource(R.string.gallery)
}

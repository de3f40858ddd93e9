package app.professional

import android.graphics.Bitmap

/**
 * The avatar of the patient's professional as shown on notifications; no image when the
 * professional has none.
 */
data class ProfessionalAvatar(private val image: Bitmap?) {
    fun bitmap(): Bitmap? = image
}

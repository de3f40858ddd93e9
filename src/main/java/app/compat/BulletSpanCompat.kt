package app.compat

import android.text.style.BulletSpan
import androidx.annotation.ColorInt
import androidx.annotation.Px

/** The platform bullet with its own radius: BulletSpan's (gap, colour, radius) constructor, API 28 and later. */
object BulletSpanCompat {

    @JvmStatic
    fun create(@Px gapWidth: Int, @ColorInt color: Int, @Px radius: Int): BulletSpan = BulletSpan(gapWidth, color, radius)
}

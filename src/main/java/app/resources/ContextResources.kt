package app.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/** The drawable of id in this context's theme (vector drawables included); null when there is none. */
fun Context.drawable(@DrawableRes id: Int): Drawable? = AppCompatResources.getDrawable(this, id)

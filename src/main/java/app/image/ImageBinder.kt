package app.image

import android.widget.ImageView
import avatar.AvatarImage
import com.bumptech.glide.Glide

/** Shows an [AvatarImage] in an image view: an icon or drawable at once, a uri loaded by Glide. */
object ImageBinder {

    @JvmStatic
    fun bind(view: ImageView, image: AvatarImage) {
        when (image) {
            is AvatarImage.IconResource -> view.setImageResource(image.resourceId)
            is AvatarImage.AvatarDrawable -> view.setImageDrawable(image.drawable)
            is AvatarImage.AvatarUri -> {
                var request = Glide.with(view).load(image.uri)
                (image.placeholder as? AvatarImage.IconResource)?.let { request = request.placeholder(it.resourceId) }
                (image.error as? AvatarImage.IconResource)?.let { request = request.error(it.resourceId) }
                request.into(view)
            }
        }
    }
}

/*
 * Draws images clipped to a circle or to AppTheme.shapes.rounded8. UiDrawableImage picks a path by
 * AvatarImage variant: drawables and icon resources go straight to PainterImage, and URIs go to
 * CachedImage. CachedImage loads the URI through Coil's context image loader and keeps the last
 * loaded drawable in Compose state, so that drawable, not the first placeholder, shows while a
 * later URI loads.
 */
package app.image2

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import avatar.AvatarImage
import app.theme.AppTheme
import coil.compose.AsyncImage
import coil.imageLoader
import com.google.accompanist.drawablepainter.rememberDrawablePainter

/**
 * Loads uri asynchronously; placeholder and error are optional AvatarImage sources, and null for
 * either leaves that slot empty.
 */
@Composable
@JvmName("CachedImage")
fun CachedImage(
    uri: Uri,
    size: ImageShape,
    modifier: Modifier = Modifier,
    placeholder: AvatarImage.Source? = null,
    error: AvatarImage.Source? = null,
    background: Color = Color.Transparent,
) {
    val shape = when (size) {
        ImageShape.ROUND -> CircleShape
        ImageShape.SQUARE -> AppTheme.shapes.rounded8
    }
    val context = LocalContext.current
    // Keyed only on placeholder: a new placeholder resets the state to it, while a new uri keeps
    // whatever drawable was loaded last.
    val cacheImage = remember(placeholder) {
        mutableStateOf<ImageState>(
            when (placeholder) {
                is AvatarImage.IconResource -> ImageState.Resource(placeholder.resourceId)
                is AvatarImage.AvatarDrawable -> ImageState.CacheDrawable(placeholder.drawable)
                null -> ImageState.None
            },
        )
    }

    // Read on every recomposition, so after a success the loaded drawable becomes the placeholder
    // painter for the next load.
    val placeholderPainter = when (val state = cacheImage.value) {
        ImageState.None -> null
        is ImageState.Resource -> painterResource(state.resourceId)
        is ImageState.CacheDrawable -> rememberDrawablePainter(state.drawable)
    }

    val errorPainter = when (error) {
        is AvatarImage.IconResource -> painterResource(error.resourceId)
        is AvatarImage.AvatarDrawable -> rememberDrawablePainter(error.drawable)
        null -> null
    }

    // Clipping before background keeps the background colour inside the shape; the remembered
    // onSuccess lambda writes the result drawable into the state, which triggers recomposition.
    AsyncImage(
        imageLoader = context.imageLoader,
        model = uri,
        contentDescription = null,
        modifier = modifier.clip(shape).background(background),
        placeholder = placeholderPainter,
        error = errorPainter,
        onSuccess = remember(cacheImage) { { cacheImage.value = ImageState.CacheDrawable(it.result.drawable) } },
    )
}

/**
 * Only the URI variant goes through loading and caching; the other two variants are painted at
 * once.
 */
@Composable
@JvmName("UiDrawableImage")
fun UiDrawableImage(
    uiDrawable: AvatarImage,
    size: ImageShape,
    modifier: Modifier = Modifier,
    background: Color = Color.Transparent,
) {
    when (uiDrawable) {
        is AvatarImage.AvatarDrawable -> {
            val painter = rememberDrawablePainter(uiDrawable.drawable)
            PainterImage(painter, size, modifier, background)
        }

        is AvatarImage.AvatarUri -> {
            // The string uri is parsed on every recomposition of this branch; placeholder and
            // error come from the same AvatarImage value.
            CachedImage(
                uri = Uri.parse(uiDrawable.uri),
                size = size,
                modifier = modifier,
                placeholder = uiDrawable.placeholder,
                error = uiDrawable.error,
                background = background,
            )
        }

        is AvatarImage.IconResource -> {
            val painter = painterResource(uiDrawable.resourceId)
            PainterImage(painter, size, modifier, background)
        }
    }
}

/**
 * Shows a ready painter with the same shape mapping as CachedImage and no content description.
 */
@Composable
@JvmName("PainterImage")
fun PainterImage(
    painter: Painter,
    size: ImageShape,
    modifier: Modifier = Modifier,
    background: Color = Color.Transparent,
) {
    val shape = when (size) {
        ImageShape.ROUND -> CircleShape
        ImageShape.SQUARE -> AppTheme.shapes.rounded8
    }
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier.clip(shape).background(background),
    )
}

/*
 * Loads a URI with Coil like CachedImage but without clipping, using an optional resource id as
 * the first placeholder. After each successful load the drawable is stored in state and reused as
 * both placeholder and error painter, so a pending or failed later load keeps showing the last
 * good image. Callers learn of success through onLoading and of failure through onError.
 */
package app.image2

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.imageLoader
import com.google.accompanist.drawablepainter.rememberDrawablePainter

@Composable
fun CachedImageWithPlaceholder(
    uri: Uri,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    placeholderRes: Int? = null,
    background: Color = Color.Transparent,
    onLoading: () -> Unit = {},
    onError: () -> Unit = {},
) {
    val context = LocalContext.current
    // Keyed on placeholderRes only, so changing uri keeps the cached drawable.
    val cacheImage = remember(placeholderRes) {
        mutableStateOf<ImageState>(
            when (placeholderRes) {
                null -> ImageState.None
                else -> ImageState.Resource(placeholderRes)
            },
        )
    }

    val placeholderPainter = when (val state = cacheImage.value) {
        ImageState.None -> null
        is ImageState.Resource -> painterResource(state.resourceId)
        is ImageState.CacheDrawable -> rememberDrawablePainter(state.drawable)
    }

    // Error reuses placeholderPainter, so with no placeholderRes and no earlier success a failure
    // draws nothing.
    AsyncImage(
        imageLoader = context.imageLoader,
        model = uri,
        contentDescription = null,
        modifier = modifier.background(background),
        alignment = alignment,
        placeholder = placeholderPainter,
        error = placeholderPainter,
        onSuccess = remember(cacheImage, onLoading) {
            {
                // onLoading runs before the state write, once per successful load.
                onLoading()
                cacheImage.value = ImageState.CacheDrawable(
                    it.result.drawable,
                )
            }
        },
        onError = remember(onError) { { onError() } },
    )
}

package app.filter.sheet

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * A composable that displays a faded image of the given drawable.
 *
 * @param icon The drawable resource to display.
 * @param modifier A modifier for this composable.
 */
@Composable
internal fun IconImage(
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier
) {
    // The image is decorative, so it has a null content description. Alpha 0.1 draws it at 10%
    // opacity, and Crop scales it to fill the bounds, which can cut off its edges.
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop,
        alpha = 0.1F
    )
}

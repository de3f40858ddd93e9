/*
 * Draws a confirmation header as a full-width row with an illustration on the left and a title on
 * the right, vertically centred. All spacing, shapes and colours come from AppTheme, apart from
 * the 110 dp image size. The title arrives as an AnnotatedString, so the caller controls any
 * styled spans.
 */
package appointment.confirmation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import co.torravel.mivemex.R

/**
 * Header row with an illustration followed by the given title.
 */
    public class ConfirmationHeaderLambda(
        public val titleStyle: AnnotatedString,
    ) {
        public val content: @Composable () -> Unit = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(AppTheme.dimensions.large),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.medium),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The modifier order matters. The image is sized to 110 dp, then clipped, and
                    // then the background fills the clipped shape. The padding comes last, so it
                    // shrinks the drawing inside the coloured area rather than outside it. The
                    // null description keeps accessibility services from announcing the image.
                    Image(
                        painter = painterResource(R.drawable.compass_illustration),
                        contentDescription = null,
                        modifier = Modifier
                            .size(110.dp)
                            .clip(AppTheme.shapes.medium)
                            .background(AppTheme.colors.imageBackground)
                            .padding(AppTheme.dimensions.medium),
                    )
                    // Any span styles inside the annotated text apply on top of the colour and
                    // typography given here.
                    Text(
                        text = titleStyle,
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.title.medium,
                    )
                }
        }
    }

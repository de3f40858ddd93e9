/*
 * Lays out a professional's card: a header strip with the avatar, a fixed caption and the person's
 * name, followed by caller-supplied rows. showProfessionalSection stacks a white bordered
 * background behind a Column that holds the header from drawAvatarAndName and then the content
 * lambda, so the card grows with whatever the caller adds. Both pieces use the rounded20 shape,
 * which lets the header's top corners line up with the card's border.
 */
package app.profile2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.image2.ImageShape
import app.image2.UiDrawableImage
import avatar.AvatarImage
import app.theme.AppTheme

@Composable
fun drawAvatarAndName(
    avatar: AvatarImage,
    name: String,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
        shape = AppTheme.shapes.rounded20,
        color = AppTheme.colors.surface
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The avatar is shown square in a 40dp box, vertically centred against the two text
            // lines beside it.
            UiDrawableImage(
                uiDrawable = avatar,
                size = ImageShape.SQUARE,
                modifier = Modifier.size(40.dp)
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.professional_by_detail),
                    color = AppTheme.colors.onSurface,
                    style = AppTheme.typography.medium.subtitle
                )
                Text(
                    text = name,
                    color = AppTheme.colors.onSurfaceVariant,
                    style = AppTheme.typography.book.label
                )
            }
        }
    }
}

@Composable
fun showProfessionalSection(
    professionalAvatar: AvatarImage,
    professionalName: String,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // Box draws its children in order, so the background box lies beneath the Column. Its size
    // follows the Column because matchParentSize does not take part in measuring the parent.
    Box(
        modifier = modifier
    ) {
        // Bordered card background that takes the size of the column drawn over it
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(Color.White, AppTheme.shapes.rounded20)
                .border(1.dp, AppTheme.colors.outline, AppTheme.shapes.rounded20)
        )
        Column {
            drawAvatarAndName(professionalAvatar, professionalName)
            // Content runs with a ColumnScope receiver, so callers may use Column-only modifiers.
            // Its children are spaced apart and inset by spacingM.
            Column(
                modifier = Modifier
                    .padding(AppTheme.dimensions.spacingM),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingM)
            ) { content() }
        }
    }
}

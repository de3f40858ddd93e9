/*
 * Compose pieces for a list row that shows an avatar with a name beside it. AvatarImage draws
 * either the given avatar or a placeholder, and both sit inside the same themed circular ring.
 * SelectableItem uses ConstraintLayout to place a background band, the avatar, an optional camera
 * badge, an optional progress ring and the name. StaticItem reuses SelectableItem with the badge,
 * ring and click turned off. All colors and spacing are read from AppTheme during composition.
 */
package app.actionmenu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import co.torravel.mivemex.common.ui.R
import app.theme.AppTheme
import app.image2.Avatar
import app.image2.UiDrawableImage
import app.image2.ImageShape

@Composable
fun CameraIcon(
    modifier: Modifier = Modifier
) {
    val colors = AppTheme.colors
    val dimensions = AppTheme.dimensions
    // The order of modifiers matters here. The border is drawn at full size, then the padding
    // shrinks the area that the badge fill covers, which leaves a gap of borderPadding between the
    // ring and the fill.
    Box(
        modifier = modifier
            .size(CameraIconContainerSize)
            .border(CameraIconBorderWidth, colors.border, CircleShape)
            .padding(dimensions.borderPadding)
            .background(colors.badgeBackground, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // A null contentDescription marks the icon as decorative for accessibility services.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_gmd_camera_alt),
            contentDescription = null,
            modifier = Modifier.size(CameraIconSize),
            tint = Color.White,
        )
    }
}

/**
 * The caller can pass its own interactionSource to observe presses. Otherwise one is remembered
 * for this composition.
 */
@Composable
fun AvatarImage(
    modifier: Modifier,
    avatar: Avatar?,
    color: Color,
    onClick: () -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val shape = CircleShape
    val colorScheme = AppTheme.colors
    val dimensions = AppTheme.dimensions
    // Both branches share this modifier, so the placeholder and the real avatar get the same ring
    // and inset.
    val borderModifier = Modifier
        .border(AvatarBorderWidth, colorScheme.border, shape)
        .padding(dimensions.borderPadding)

    if (avatar != null) {
        UiDrawableImage(
            avatar,
            ImageShape.ROUND,
            modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    role = Role.Image,
                    onClick = onClick,
                )
                .then(borderModifier),
            color,
        )
    } else {
        // Without an avatar a placeholder is drawn, not clickable
        Box(
            modifier = modifier
                .then(borderModifier)
                .background(color, shape),
            contentAlignment = Alignment.Center,
        ) {
            // The background and clip are repeated on the Image so that the cropped placeholder
            // fills the box and stays inside the circle.
            Image(
                painter = painterResource(id = R.drawable.placeholder_professional_other),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .background(color, shape)
                    .clip(shape),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

@Composable
fun SelectableItem(
    avatar: Avatar?,
    name: String,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    primaryColor: Color = AppTheme.colors.avatarBackground,
    secondaryColor: Color = Color.Transparent
) {
    ConstraintLayout(modifier = modifier) {
        // More refs are created below inside the conditionals, so a ref exists only when its
        // element is drawn.
        val (backgroundRef, avatarRef, nameRef) = createRefs()
        val spacing = AppTheme.dimensions.medium
        val smallSpacing = AppTheme.dimensions.small
        val largeSpacing = AppTheme.dimensions.large
        val bottomSpacing = AppTheme.dimensions.extraLarge

        Box(
            modifier = Modifier
                .constrainAs(backgroundRef) {
                    // The band spans the parent but stops bottomSpacing above its bottom. The
                    // camera badge is pinned to the parent bottom, so it can hang below the band.
                    linkTo(
                        parent.start,
                        parent.top,
                        parent.end,
                        parent.bottom,
                        bottomMargin = bottomSpacing,
                    )
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .background(
                    secondaryColor,
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = ItemCornerRadius,
                        bottomStart = ItemCornerRadius
                    )
                )
        )

        AvatarImage(
            modifier = Modifier
                .constrainAs(avatarRef) {
                    // The avatar is centered vertically with a margin of spacing above and below,
                    // and it is inset largeSpacing from the start.
                    linkTo(
                        top = parent.top,
                        bottom = parent.bottom,
                        topMargin = spacing,
                        bottomMargin = spacing,
                    )
                    start.linkTo(parent.start, largeSpacing)
                }
                .size(AvatarSize),
            avatar = avatar,
            color = primaryColor,
            onClick = onClick,
        )

        // The enabled flag only controls whether the camera badge is drawn. The onClick above is
        // passed to AvatarImage whatever its value.
        if (enabled) {
            val cameraRef = createRef()
            CameraIcon(
                modifier = Modifier.constrainAs(cameraRef) {
                    bottom.linkTo(parent.bottom)
                    end.linkTo(avatarRef.end)
                }
            )
        }

        // No progress value is given, so the ring spins indeterminately while the item is
        // selected.
        if (selected) {
            val progressRef = createRef()
            CircularProgressIndicator(
                modifier = Modifier
                    .constrainAs(progressRef) {
                        // Linking all four sides to the avatar centers the ring over it, whatever
                        // the two sizes are.
                        linkTo(avatarRef.start, avatarRef.top, avatarRef.end, avatarRef.bottom)
                    }
                    .size(ProgressIndicatorSize),
                color = AppTheme.colors.accent,
                strokeWidth = ProgressIndicatorStrokeWidth,
                strokeCap = StrokeCap.Round,
            )
        }

        Text(
            text = name,
            modifier = Modifier.constrainAs(nameRef) {
                // The width fills the space from smallSpacing after the avatar to spacing before
                // the parent end. Vertically the text stays inside the background band. A long
                // name wraps to two lines and is then ellipsized.
                start.linkTo(avatarRef.end, smallSpacing)
                end.linkTo(parent.end, spacing)
                top.linkTo(backgroundRef.top, spacing)
                bottom.linkTo(backgroundRef.bottom)
                width = Dimension.fillToConstraints
            },
            color = AppTheme.colors.text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.body.medium,
        )
    }

}

// Variant of SelectableItem without progress indicator, camera icon or click action
@Composable
fun StaticItem(
    avatar: Avatar?,
    name: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.border,
    avatarColor: Color = AppTheme.colors.avatarBackground
) {
    // The avatarColor argument becomes the avatar and placeholder fill, and backgroundColor
    // becomes the rounded band. Unlike SelectableItem, the band here defaults to the border color
    // rather than transparent.
    SelectableItem(
        avatar = avatar,
        name = name,
        modifier = modifier,
        selected = false,
        onClick = { },
        enabled = false,
        primaryColor = avatarColor,
        secondaryColor = backgroundColor
    )
}

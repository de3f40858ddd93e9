/*
 * Builds a profile header in Compose: a round avatar or placeholder, a camera badge, and a
 * ConstraintLayout that places them beside a backdrop and a title. drawToggleTabs creates the
 * layout references, wraps each constraint class of this package in a keyed remember, and hands
 * the header state and toggle callback to drawImageCard. The enabled and checked flags decide
 * whether the badge and the progress spinner are composed at all.
 */
package app.compose.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.image2.UiDrawableImage
import app.image2.ImageShape
import app.profile.ProfileUiState.ProfileHeaderUiState
import app.theme.AppTheme
import co.torravel.mivemex.R

/**
 * Draws a 36dp badge: a 4dp ring in the border color, a 2dp inset, a surface-filled circle, and a
 * centered 16dp camera icon.
 */
@Composable
fun drawIconBadge(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .size(36.dp)
            .border(4.dp, AppTheme.themeLocal01.current.border, CircleShape)
            .padding(2.dp)
            .background(AppTheme.themeLocal01.current.surface, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // Color.Unspecified keeps the drawable's own colors.
        Icon(
            painter = painterResource(R.drawable.ic_gmd_camera_alt),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color.Unspecified,
        )
    }
}

/**
 * Shows the avatar when present, else the placeholderRes drawable cropped to a circle, both inside
 * the same ring on the primary color.
 */
@Composable
fun drawImageCard(
    modifier: Modifier,
    profile: ProfileHeaderUiState?,
    placeholderRes: Int,
    onClick: () -> Unit = {},
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val borderModifier = Modifier
        .border(4.dp, AppTheme.themeLocal01.current.border, CircleShape)
        .padding(2.dp)
    val avatar = profile?.avatarUiDrawable
    // Only the avatar branch is clickable, and it shows no ripple since indication is null; with
    // no profile or no avatar, taps do nothing.
    if (avatar != null) {
        UiDrawableImage(
            uiDrawable = avatar,
            size = ImageShape.ROUND,
            modifier = modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    role = Role.Image,
                    onClick = onClick,
                )
                .then(borderModifier),
            background = AppTheme.themeLocal01.current.primary,
        )
    } else {
        // Placeholder drawable shown while the profile has no avatar
        Box(
            modifier = modifier
                .then(borderModifier)
                .background(AppTheme.themeLocal01.current.primary, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // Crop scales the drawable to cover the padded box, and the circular clip trims its
            // corners.
            Image(
                painter = painterResource(placeholderRes),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.themeLocal01.current.primary, CircleShape)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * index is passed through unchanged as the placeholder drawable resource id, and onToggle becomes
 * the avatar's click handler.
 */
@Composable
fun drawToggleTabs(
    modifier: Modifier = Modifier,
    profile: ProfileHeaderUiState?,
    index: Int,
    checked: Boolean = false,
    onToggle: () -> Unit = {},
    enabled: Boolean = true,
) {
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        val (backdropRef, avatarRef, titleRef) = createRefs()
        val spacingSmall = AppTheme.dimensions.spacingS
        val spacingMedium = AppTheme.dimensions.spacingM
        val spacingLarge = AppTheme.dimensions.spacingL
        // The backdrop covers the parent except a bottom strip of spacingL; each remember is keyed
        // by what its constraint object captures, so it is rebuilt only when those inputs change.
        Box(
            Modifier
                .constrainAs(backdropRef, remember(spacingLarge) { SpreadStartConstraints(spacingLarge) })
                .background(AppTheme.colors.border, RectangleShape)
        )
        // The avatar sits spacingM from the start, vertically between a top margin of spacingM and
        // a bottom margin of spacingS.
        drawImageCard(
            modifier = Modifier
                .constrainAs(
                    avatarRef,
                    remember(spacingMedium, spacingSmall) { SpreadCenterConstraints(spacingMedium, spacingSmall) }
                )
                .size(98.dp),
            profile = profile,
            placeholderRes = index,
            onClick = onToggle,
        )
        // The badge ref is created only when enabled, pinning the badge to the avatar's end and
        // the parent's bottom.
        if (enabled) {
            val badgeRef = createRef()
            drawIconBadge(
                modifier = Modifier.constrainAs(badgeRef, remember(avatarRef) { AlignEndConstraints(avatarRef) })
            )
        }
        // While checked, a 48dp spinner is centered on the avatar and, being declared after it,
        // draws over it.
        if (checked) {
            val progressRef = createRef()
            CircularProgressIndicator(
                modifier = Modifier
                    .constrainAs(progressRef, remember(avatarRef) { CenterConstraints(avatarRef) })
                    .size(48.dp),
                color = AppTheme.colors.primary,
                strokeWidth = 4.dp,
                strokeCap = StrokeCap.Round,
            )
        }
        // Empty when profile is null; longer titles are cut to two lines with an ellipsis.
        Text(
            text = profile?.title ?: "",
            modifier = Modifier.constrainAs(
                titleRef,
                remember(avatarRef, spacingMedium, backdropRef) {
                    // The title spans from spacingM past the avatar's end to spacingM before the
                    // parent's end, vertically from spacingM below the backdrop's top to the
                    // backdrop's bottom.
                    SpreadBarConstraints(avatarRef, spacingMedium, backdropRef)
                }
            ),
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.body.large,
        )
    }
}

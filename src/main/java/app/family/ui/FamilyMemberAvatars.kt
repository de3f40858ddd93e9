/*
 * Builds the family-member avatar row in Compose. familyMemberGroup draws a rounded card with a
 * faded background image, a title and up to three slots, each either memberAvatar for an existing
 * member or avatarWithAction for an empty slot that invites adding someone. memberIconWithLabel
 * and titleText are shared pieces: the first overlays an add button on a faded icon, the second
 * draws the single-line caption under each slot. Empty-slot taps all call the same onClick passed
 * into familyMemberGroup.
 */
package app.family.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import android.net.Uri
import app.image2.CachedImage
import app.image2.ImageShape
import app.image2.PainterImage
import app.theme.AppTheme
import app.ui.button.BorderButton
import app.ui.button.ButtonPaddingValues
import app.ui.button.TwoToneButtonIconColor
import app.theme.resolveUiTextComposable
import avatar.AvatarImage
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.UiText
import co.torravel.mivemex.enums.Gender
import co.torravel.mivemex.nutriumcare.family.ui.FamilyInviteUiState.FamilyInfoState.FamilyMemberState
import kotlin.math.min

/**
 * Square edge length shared by every avatar image and by the caption width in memberAvatar, so
 * names line up under their pictures.
 */
private val avatarSize = 80.dp
private val iconSpacing = 5.dp
/**
 * Both spacings are used only as the x and y offset that pushes the add button past the avatar's
 * bottom end corner.
 */
private val labelSpacing = iconSpacing

// Avatar icon per slot, keyed by gender
private val avatarIconsByAge: Lazy<List<Map<Gender, Int>>> = lazy { AvatarIcons() }

/**
 * The same interactionSource goes to the column's clickable and to the inner BorderButton, so
 * tapping the label or the picture gives the button's pressed state; indication is null so the
 * column itself shows no ripple.
 */
@Composable
internal fun avatarWithAction(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    Column(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick,
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        memberIconWithLabel(
            iconRes = iconRes,
            interactionSource = interactionSource,
            onClick = onClick
        )
        titleText(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.family_management_add_member_title)
        )
    }
}

/**
 * Contained children set their own alignment, so the box's TopStart alignment does not place
 * either of them.
 */
@Composable
internal fun memberIconWithLabel(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
) {
    Box(
        modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Half alpha over a gray background marks the slot as empty rather than a real member.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(avatarSize)
                .align(Alignment.TopCenter)
                .clip(AppTheme.shapes.medium)
                .background(Color.Gray),
            contentScale = ContentScale.FillHeight,
            alpha = 0.5f,
        )

        // Small add button overlapping the bottom end corner of the avatar
        BorderButton(
            R.drawable.ic_add,
            ButtonPaddingValues.MEDIUM,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .offset(x = iconSpacing, y = labelSpacing),
            colors = TwoToneButtonIconColor(
                AppTheme.colors.primary,
                AppTheme.colors.onPrimary,
            ),
            onClick = onClick,
            interactionSource = interactionSource,
        )
    }
}

/**
 * With serverPhotoUri set, CachedImage loads it and shows iconRes as its placeholder; with null,
 * only the local drawable is painted.
 */
@Composable
fun memberAvatar(
    modifier: Modifier = Modifier,
    name: String,
    @DrawableRes iconRes: Int,
    serverPhotoUri: Uri? = null,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        if (serverPhotoUri != null) {
            CachedImage(
                modifier = Modifier.size(avatarSize),
                uri = serverPhotoUri,
                size = ImageShape.SQUARE,
                placeholder = AvatarImage.IconResource(iconRes),
                background = Color.Gray,
            )
        } else {
            PainterImage(
                painter = painterResource(iconRes),
                modifier = Modifier.size(avatarSize),
                size = ImageShape.SQUARE,
                background = Color.Gray,
            )
        }
        // Fixed to avatarSize so a long name stays within the avatar's width on its one line
        // instead of widening the column.
        titleText(
            modifier = Modifier.width(avatarSize),
            text = name,
        )
    }
}

@Composable
@JvmName("familyMemberGroup")
fun familyMemberGroup(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.surface,
    onClick: () -> Unit = {},
    text: UiText,
    visibleCount: Int,
    members: List<FamilyMemberState>,
) {
    // Intrinsic minimum height makes the box as tall as the column, so the fillMaxSize background
    // image matches the content instead of setting the card height.
    Box(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .background(
                color, shape = AppTheme.shapes.rounded20
            ),
        contentAlignment = Alignment.CenterEnd
    ) {
        // Clip comes before the scale and offset, so the enlarged image, shifted 66.dp toward the
        // end, is cut to the card's rounded shape.
        Image(
            bitmap = ImageBitmap.imageResource(R.drawable.img_family_collective),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(AppTheme.shapes.rounded20)
                .graphicsLayer(scaleX = 1.6f, scaleY = 1.6f)
                .offset(x = 66.dp),
            contentScale = ContentScale.FillHeight,
            alpha = 0.2f,
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimensions.spacingM),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingS),
        ) {
            // Long titles wrap to two lines and then end in an ellipsis.
            Text(
                text = text.resolveUiTextComposable(),
                modifier = Modifier,
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.body.bold,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // Shows at most three slots whatever visibleCount or members hold; for example,
                // visibleCount 5 with five members shows only the first three, and a visibleCount
                // of zero or less draws no slots.
                for (i in 0 until min(visibleCount, 3)) {
                    // Past the end of members this gives null and the slot becomes an add slot;
                    // for example, visibleCount 3 with one member gives one avatar and two add
                    // slots.
                    val member = members.getOrNull(i)
                    // Wraps the slot index onto the icon list; if the list held two maps, slot 2
                    // would reuse map 0.
                    val startIndex = i % avatarIconsByAge.value.size

                    if (member != null) {
                        // Requires the slot's map to hold the member's gender, or the non-null
                        // assertion throws.
                        val iconRes = avatarIconsByAge.value[startIndex][member.gender]!!
                        memberAvatar(
                            name = member.name,
                            iconRes = iconRes,
                            serverPhotoUri = member.avatarUri,
                        )
                    } else {
                        // Empty slots alternate between male and female placeholder icons
                        val gender = if (startIndex % 2 == 0) Gender.MALE else Gender.FEMALE
                        val iconRes = avatarIconsByAge.value[startIndex][gender]!!
                        // Every empty slot reports taps through the card's single onClick, so the
                        // caller cannot tell which slot was tapped.
                        avatarWithAction(
                            iconRes = iconRes,
                            onClick = onClick
                        )
                    }
                }
            }
        }
    }
}

/**
 * The top padding separates the caption from the image above; with maxLines 1 and no overflow set,
 * extra text is cut off.
 */
@Composable
internal fun titleText(modifier: Modifier = Modifier, text: String) {
    Text(
        modifier = modifier.padding(top = AppTheme.dimensions.spacingXs),
        text = text,
        color = AppTheme.colors.onSurface,
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = AppTheme.typography.body.regular,
    )
}

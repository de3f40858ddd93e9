/*
 * Renders profile rows that show an icon tile, a one-line label and a value of up to two lines,
 * with optional action buttons at the end. LabeledValueRow lays out the row and appends
 * PatientAvatarBar only when it receives an editable item. Neither composable holds state: data
 * arrives as parameters, and taps leave as ProfileIntent values through onIntent, which the caller
 * must handle.
 */
package app.compose.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import co.torravel.mivemex.R
import app.profile.ProfileUiState
import app.theme.AppTheme
import app.ui.button.ButtonPaddingValues
import app.ui.button.IconButton
import app.ui.button.OneToneButtonIconColor

/**
 * Shows the action buttons for one editable item, and each tap passes a ProfileIntent.OnChat
 * carrying that item to onIntent.
 */
@Composable
fun PatientAvatarBar(
    modifier: Modifier = Modifier,
    editable: ProfileUiState.ProfileData.ProfileDataItem.Editable,
    onIntent: (ProfileIntent) -> Unit,
) {
    // The gap between the buttons comes from the themeLocal04 tokens, so it follows the theme.
    val tokens = AppTheme.themeLocal04.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(tokens.spacingS),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            iconRes = R.drawable.textsms_outline,
            onClick = {
                onIntent(
                    ProfileIntent.OnChat(
                        editable
                    )
                )
            },
            padding = ButtonPaddingValues.LARGE
        )

        // A second button with a primary background appears only while the item's isValid is
        // false, and its tap also sends OnChat with the item.
        if (!editable.isValid) {
            val colorScheme = AppTheme.themeLocal01.current
            IconButton(
                iconRes = R.drawable.verificator,
                onClick = {
                    onIntent(
                        ProfileIntent.OnChat(
                            editable
                        )
                    )
                },
                padding = ButtonPaddingValues.LARGE,
                colors = OneToneButtonIconColor(
                    backgroundColor = colorScheme.primary,
                )
            )
        }
    }
}

/**
 * The defaults let a read-only row pass only the icon, label and value, and onIntent is used only
 * when editable is non-null.
 */
@Composable
fun LabeledValueRow(
    modifier: Modifier = Modifier,
    iconRes: Int,
    label: String,
    value: String,
    editable: ProfileUiState.ProfileData.ProfileDataItem.Editable? = null,
    onIntent: (ProfileIntent) -> Unit = {}
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingS)
    ) {
        // The icon sits in a 32 dp clipped tile with a grey fill, and because padding comes after
        // background it insets the glyph but not the fill.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .clip(AppTheme.shapes.small)
                .background(color = colorResource(R.color.strokeGray))
                .padding(AppTheme.dimensions.spacingXs),
            tint = AppTheme.colors.iconTint,
        )
        // weight(1f) gives the text column all the width left after the icon and any buttons, so
        // long text is ellipsized instead of pushing the buttons off the row.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = label,
                color = AppTheme.colors.labelText,
                style = AppTheme.typography.body.small,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = value,
                color = AppTheme.colors.valueText,
                style = AppTheme.typography.body.medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        if (editable != null) {
            PatientAvatarBar(
                editable = editable,
                onIntent = onIntent
            )
        }
    }
}

/*
 * Builds a full-width white rounded dialog holding a title row, the caller's content and an
 * optional trailing slot, along with the title row and close button it uses. showDismissableDialog
 * wraps a platform Dialog that closes on back press or an outside tap. The same onDismissRequest
 * is also wired to the close button, so every way of dismissing goes through one callback. The
 * showDialog flag only decides whether TitleRow draws the close button; the dialog itself is shown
 * whenever this composable is called.
 */
package app.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import app.theme.AppTheme
import co.torravel.mivemex.common.ui.R

@Composable
fun showDismissableDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    title: String,
    showDialog: Boolean = true,
    header: @Composable (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // Turning off usePlatformDefaultWidth lets the Box below fill the window width, and its
    // spacing2xl horizontal padding supplies the side margins instead of the platform's fixed
    // dialog width.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // propagateMinConstraints passes the Box's minimum width to the Surface, so the card
        // stretches to the full padded width instead of shrinking to fit its content.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimensions.spacing2xl),
            propagateMinConstraints = true,
        ) {
            Surface(
                shape = AppTheme.shapes.rounded20,
                color = Color.White,
            ) {
                val dimens = AppTheme.dimensions
                Column(
                    modifier = Modifier.padding(vertical = dimens.spacingM),
                ) {
                    // showDialog is passed on here as the close button flag, not as dialog
                    // visibility.
                    TitleRow(
                        modifier = Modifier.fillMaxWidth(),
                        title = title,
                        showClose = showDialog,
                        onClose = onDismissRequest,
                    )
                    content()
                    // The optional slot is placed below the content, aligned to the end.
                    if (header != null) {
                        Row(
                            modifier = Modifier
                                .align(Alignment.End)
                                .padding(horizontal = AppTheme.dimensions.spacingL),
                        ) {
                            header()
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun CloseButton(
    modifier: Modifier,
    onClick: () -> Unit,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // The 48dp clickable box gives a larger touch target around the 24dp icon. With indication set
    // to null no ripple is drawn on press, but the interactionSource still reports presses to any
    // caller that shares it.
    Box(
        modifier = modifier
            .size(48.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_md3_close_24),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.iconDefault,
        )
    }
}

@Composable
fun TitleRow(
    modifier: Modifier = Modifier,
    title: String,
    showClose: Boolean,
    onClose: () -> Unit,
) {
    val dimens = AppTheme.dimensions
    Row(
        modifier = modifier
            .padding(start = dimens.spacingL, end = dimens.spacingS),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f, fill = false) lets a long title take only the space left beside the close
        // button while a short title keeps its own width, so the button is never pushed out of the
        // row.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f, fill = false)
                .padding(vertical = dimens.spacingS),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.medium.sizeLg,
        )
        if (showClose) {
            CloseButton(
                modifier = Modifier.padding(start = dimens.spacingM),
                onClick = onClose,
            )
        }
    }
}

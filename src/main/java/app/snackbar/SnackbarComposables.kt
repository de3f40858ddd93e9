package app.snackbar

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.shadowExcludeBeforeApi29
import app.theme.AppTheme
import app.ui.button.IconPlacement
import app.ui.button.OutlinedButton
import app.ui.support.UiSupportUtils
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ResourceString
import errors.ErrorMessages
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal object SnackbarComposables {
    // Read without a provided state, it fails: there is no snackbar host state to show toasts on.
    val snackbarLocal: ProvidableCompositionLocal<SnackbarHostState> =
        compositionLocalOf(structuralEqualityPolicy()) {
            throw IllegalStateException("No Snackbar Host State".toString())
        }

    /**
     * Draws a ToastVisuals as a pill-shaped surface holding the message and an optional outlined
     * action button.
     */
    @Composable
    fun renderToast(
        modifier: Modifier = Modifier,
        visualsData: ToastVisuals,
        onDismiss: () -> Unit = {},
        onAction: () -> Unit = {},
    ) {
        // Tapping the toast is only enabled when it can be dismissed.
        val clickableModifier =
            modifier
                .defaultMinSize(minHeight = 52.dp)
                .clickable(enabled = visualsData.withDismissAction, onClick = onDismiss)
        val shadowColor = Color.Black.copy(alpha = 0.05f)

        // Both reads take the shapes from themeLocal02, so the shadow and the surface share the
        // same pill outline.
        val shapes = AppTheme.shapes
        val shadowModifier = clickableModifier.shadowExcludeBeforeApi29(12.dp, shapes.pill, spotColor = shadowColor)
        val colors = AppTheme.colors
        val dimensions = AppTheme.dimensions

        Surface(
            modifier = shadowModifier,
            shape = shapes.pill,
            color = colors.toastBackground,
            border = BorderStroke(2.dp, Color.White),
        ) {
            // Row children: the message fills the free width, and a button follows only when
            // there is an action label.
            Row(
                modifier = Modifier.padding(horizontal = dimensions.spacingS),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 with fill true gives the message all width the button leaves, which
                // keeps the button at the row's end.
                Text(
                    text = visualsData.annotatedMessage,
                    modifier = Modifier.weight(1f, fill = true).padding(vertical = dimensions.spacingS),
                    color = colors.toastText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = AppTheme.typography.book.sizeSm,
                )

                // A label of length 0 counts as no label, so no button is drawn for it.
                val actionLabel = visualsData.actionLabel?.takeIf { it.isNotEmpty() }
                if (actionLabel != null) {
                    val icon = visualsData.actionIcon
                    // Icon id 0 means no icon, so placement is NONE. Any other id is drawn after
                    // the label.
                    OutlinedButton(
                        text = actionLabel,
                        iconPlacement = if (icon == 0) IconPlacement.NONE else IconPlacement.AFTER,
                        modifier = Modifier.padding(vertical = dimensions.spacingXs),
                        color = colors.toastAction,
                        iconRes = icon,
                        onClick = onAction,
                    )
                }
            }
        }
    }

    /**
     * Shows a failure as a toast on the host: the error's message, or the generic one when the error
     * has none. The text is resolved before the launch, so the coroutine keeps no Context.
     */
    fun renderToast(context: Context, error: Throwable, scope: CoroutineScope, hostState: SnackbarHostState) {
        val message = ErrorMessages.toErrorMessage(error) ?: ResourceString(R.string.error_message_generic_error_message)
        val visuals = ToastVisuals(UiSupportUtils.resolveUiText(context, message))
        scope.launch { hostState.showSnackbar(visuals) }
    }

    /**
     * Shows the state's snackbars through the shared SnackbarContentHolder.content, spaced by
     * dimensions.spacingM.
     */
    @Composable
    fun snackbarHost(
        hostState: SnackbarHostState,
        modifier: Modifier = Modifier,
    ) {
        SnackbarHost(
            hostState = hostState,
            modifier = modifier.padding(AppTheme.dimensions.spacingM),
            snackbar = SnackbarContentHolder.content,
        )
    }
}

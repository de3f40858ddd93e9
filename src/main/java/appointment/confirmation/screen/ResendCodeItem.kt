package appointment.confirmation.screen

import android.text.Annotation
import android.text.Spanned
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import app.events2.EmailEvent
import app.events2.OnConfirmEmailEvent
import app.events2.OnResendConfirmationEmailEvent
import co.torravel.mivemex.R
import app.theme.AppTheme
import app.ui.button.BorderedButton
import app.ui.button.IconPlacement
import ellerix.ActionUiState

class ResendCodeItem(
    val state: ActionUiState,
    val onResend: (EmailEvent) -> Unit,
) {
    @Composable
    operator fun invoke(lazyListScope: LazyItemScope) {

        // Both states resend the confirmation email and differ only in label. The button is
        // disabled while a check or a resend runs.
        BorderedButton(
            text = when (state.status) {
                is ActionUiState.ActionStatus.ActionStatusText -> stringResource(
                    R.string.appointment_send_code_again
                )

                ActionUiState.ActionStatus.ActionStatusIdle -> stringResource(
                    R.string.appointment_confirm_email
                )
            },
            iconPlacement = IconPlacement.NONE,
            modifier = Modifier
                .fillMaxWidth(),
            enabled = state.resendStatus == ActionUiState.ResendStatus.NONE,
            onClick = { onResend(OnResendConfirmationEmailEvent) },
        )

        // The tappable confirmation line appears only alongside a status text.
        if (state.status is ActionUiState.ActionStatus.ActionStatusText) {
            val resources = LocalContext.current.resources
            // The remember below is keyed only on the resource id, so the highlight keeps the
            // palette color read when the item first composed.
            val colors = AppTheme.colors
            // The tap's handler stays the same lambda while the item is rebuilt (each countdown tick): a new
            // one would restart the text's tap detection and drop a tap in progress.
            val currentOnResend by rememberUpdatedState(onResend)

            // Colors every <annotation> span of the string resource and tags it with the annotation's value.
            val textSpanned = remember(R.string.appointment_confirm_resend) {
                // getText, unlike getString, keeps the resource's markup, so the <annotation>
                // spans survive as Annotation objects.
                val text = resources.getText(R.string.appointment_confirm_resend)
                val builder = AnnotatedString.Builder(text.toString())
                // A resource with no markup comes back unspanned, so the text gets no highlight
                // and no tap target.
                if (text is Spanned) {
                    val spans = text.getSpans(0, text.length, Annotation::class.java)
                    for (annotation in spans) {
                        builder.addStyle(
                            SpanStyle(color = colors.primary),
                            text.getSpanStart(annotation),
                            text.getSpanEnd(annotation)
                        )
                        // The "type" tag must match the lookup in onClick; the annotation's value
                        // is stored but never read there.
                        builder.addStringAnnotation(
                            tag = "type",
                            annotation = annotation.value,
                            start = text.getSpanStart(annotation),
                            end = text.getSpanEnd(annotation)
                        )
                    }
                }
                builder.toAnnotatedString()
            }

            ClickableText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.dimensions.spacingS),
                style = AppTheme.typography.book.body.copy(
                    color = AppTheme.colors.secondaryText,
                    textAlign = TextAlign.Center
                ),
                text = textSpanned,
                onClick = { offset ->
                    textSpanned.getStringAnnotations(
                        tag = "type",
                        start = offset,
                        end = offset
                    )
                        .firstOrNull()
                        ?.let {
                            // Any annotated span under the tapped offset asks for a confirmation
                            // check, whatever its value; taps outside annotated spans do nothing.
                            currentOnResend(
                                OnConfirmEmailEvent
                            )
                        }
                }
            )
        }
    }
}

/*
 * Converts a styled string resource into a Compose AnnotatedString, mapping known Android spans to
 * SpanStyle ranges over the same plain text. colorAttr annotations become theme colours and bold
 * StyleSpans become medium weight; all other spans are dropped.
 */
package text.spans

import android.graphics.Typeface
import android.text.Annotation
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppTheme

@Composable
fun annotatedStringResource(@StringRes id: Int): AnnotatedString {
    val colors = AppTheme.colors
    // Reads the configuration so that this composable recomposes when it changes
    val configuration = LocalConfiguration.current
    val resources = LocalContext.current.resources

    // The result is cached per id, configuration and colours, so it is rebuilt when any of them
    // changes.
    return remember(id, configuration, colors) {
        val styledText: CharSequence = resources.getText(id)
        // Resource text carries spans only when it has markup, e.g. a colorAttr="blue_500"
        // annotation over "Hi" and bold "there" in "Hi there" yield blue on 0..2 and medium weight
        // on 3..8.
        if (styledText is Spanned) {
            with(AnnotatedString.Builder()) {
                append(styledText.toString())
                // Offsets from the Spanned carry over unchanged because the builder holds exactly
                // its text.
                styledText.getSpans(0, styledText.length, Any::class.java).forEach { span ->
                    val start = styledText.getSpanStart(span)
                    val end = styledText.getSpanEnd(span)
                    when (span) {
                        is Annotation -> when {
                            // Colour names outside the three listed give null and add no style;
                            // annotations with other keys are ignored.
                            span.key == "colorAttr" -> when (span.value) {
                                "coral_500" -> colors.coral500
                                "blue_500" -> colors.blue500
                                "green_500" -> colors.green500
                                else -> null
                            }?.let { color ->
                                addStyle(
                                    style = SpanStyle(color = color),
                                    start = start,
                                    end = end,
                                )
                            }
                        }
                        is StyleSpan -> {
                            // Only plain BOLD maps to FontWeight.Medium; italic and bold-italic
                            // StyleSpans are skipped.
                            if (span.style == Typeface.BOLD) {
                                addStyle(
                                    style = SpanStyle(fontWeight = FontWeight.Medium),
                                    start = start,
                                    end = end,
                                )
                            }
                        }
                    }
                }
                toAnnotatedString()
            }
        } else {
            AnnotatedString(styledText.toString())
        }
    }
}

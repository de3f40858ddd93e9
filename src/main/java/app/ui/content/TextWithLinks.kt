/*
 * Shows plain text with its web addresses turned into underlined, tappable links that open through
 * the platform URI handler. The annotated string is rebuilt only when the text or link color
 * changes. A tap is mapped to a character offset using the latest layout result kept in state, and
 * a URL annotation at that offset is opened. Whether the text overflowed is reported back to the
 * caller.
 */
package app.ui.content

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

@Composable
fun TextWithLinks(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    linkColor: Color = AppTheme.colors.link,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    onTextLayout: (Boolean) -> Unit = {}
) {
    val uriHandler = LocalUriHandler.current

    // Underlines every web link and tags it with a "URL" annotation
    val annotatedString: AnnotatedString = remember(text, linkColor) {
        val spanStyle = SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)
        buildAnnotatedString {
            append(text)
            // Linkify works on Android spannables, so the text is copied into one only to find URL
            // ranges; the offsets carry over because both hold the same characters.
            val spannableString = SpannableString(text)
            Linkify.addLinks(spannableString, Linkify.WEB_URLS)
            val urlSpans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
            for (span in urlSpans) {
                val start = spannableString.getSpanStart(span)
                val end = spannableString.getSpanEnd(span)
                addStyle(spanStyle, start, end)
                // span.url is the address as Linkify resolved it, which can differ from the
                // visible text, for example when a scheme is added to a bare domain.
                addStringAnnotation("URL", span.url, start, end)
            }
        }
    }

    // Stays null until the first layout pass, so taps that arrive before then do nothing.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    // Keyed on annotatedString so the tap handler restarts with the new annotations when the text
    // changes, instead of reading stale ranges.
    val linkModifier = modifier.pointerInput(annotatedString) {
        detectTapGestures(onTap = { position ->
            layoutResult.value?.let { layout ->
                val offset = layout.getOffsetForPosition(position)
                // Start and end both equal the offset, so only an annotation covering the tapped
                // character matches; taps on plain text open nothing.
                annotatedString.getStringAnnotations("URL", offset, offset)
                    .firstOrNull()
                    ?.let { uriHandler.openUri(it.item) }
            }
        })
    }

    // Each layout result is stored for tap mapping, and only its hasVisualOverflow flag reaches
    // onTextLayout. That flag is true when maxLines or the available size truncates the text.
    Text(
        text = annotatedString,
        modifier = linkModifier,
        style = style,
        color = color,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = { result ->
            layoutResult.value = result
            onTextLayout(result.hasVisualOverflow)
        }
    )
}

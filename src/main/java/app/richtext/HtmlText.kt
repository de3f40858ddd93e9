/*
 * Shows an HTML string in an Android TextView inside Compose, styled from a Compose TextStyle and
 * the theme colours. The style's font is resolved through the Compose font resolver. That resolved
 * state, the colours and the style go into a remembered view factory. AndroidView is keyed on that
 * factory, so a change to any of these inputs builds a fresh view.
 */
package app.richtext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppTheme

@Composable
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = AppTheme.themeLocal03.current.book.label,
    color: Color = AppTheme.themeLocal01.current.text
) {
    val linkColor = AppTheme.themeLocal01.current.link
    val fontResolver = LocalFontFamilyResolver.current

    // Unset style fields default to Normal weight, Normal style and All synthesis. The result is a
    // State that is recomputed only when the resolver or the style changes.
    val typefaceState = remember(fontResolver, textStyle) {
        fontResolver.resolve(
            textStyle.fontFamily,
            textStyle.fontWeight ?: FontWeight.Normal,
            textStyle.fontStyle ?: FontStyle.Normal,
            textStyle.fontSynthesis ?: FontSynthesis.All
        )
    }

    val factory = remember(color, typefaceState, textStyle, linkColor) {
        HtmlTextViewFactory(
            color = color,
            textStyle = textStyle,
            linkColor = linkColor,
            typefaceState = typefaceState
        )
    }

    // AndroidView calls its factory only once per composition. Keying on the factory discards the
    // old view and creates a new one whenever the factory instance changes.
    key(factory) {
        AndroidView(
            factory = factory,
            modifier = modifier,
            update = { it.text = html }
        )
    }
}

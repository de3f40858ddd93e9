/*
 * Creates the TextView used by HtmlText and applies the theme wrapper, text colour, typeface, size
 * and link handling. Because it implements Function1<Context, TextView>, an instance can be passed
 * directly as the AndroidView factory. The class does not override equals, so HtmlText relies on
 * remembering one instance per set of inputs.
 */
package app.richtext

import android.content.Context
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import co.torravel.mivemex.common.ui.R

internal class HtmlTextViewFactory(
    private val color: Color,
    private val textStyle: TextStyle,
    private val linkColor: Color,
    private val typefaceState: State<Any>,
) : Function1<Context, TextView> {
    override fun invoke(context: Context): TextView {
        // Every view created here gets the Base_MivemexTheme_V2 theme, whatever theme the host
        // context carries.
        val themedContext = ContextThemeWrapper(context, R.style.Base_MivemexTheme_V2)
        val textView = HtmlTextView(
            themedContext,
            null as android.util.AttributeSet?,
        )
        textView.setTextColor(color.toArgb())
        // The typeface value is read once, when the view is created. A later change in the State
        // does not reach this view.
        textView.setTypeface(typefaceState.value as Typeface)
        // TextView.setTextSize(float) takes scaled pixels, and the TextStyle size's number is
        // passed as that value.
        textView.setTextSize(
            textStyle.fontSize.value
        )
        // LinkMovementMethod handles taps on link spans, which lets the links respond.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setLinksClickable(true)
        textView.setLinkTextColor(linkColor.toArgb())
        return textView
    }
}

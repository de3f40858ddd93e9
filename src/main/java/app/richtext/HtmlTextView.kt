package app.richtext

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.text.HtmlCompat

/**
 * A TextView that reads the String it is given as HTML, so `text = html` shows the formatted text
 * and its links.
 */
class HtmlTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    override fun setText(text: CharSequence?, type: BufferType?) {
        val shown = if (text is String) HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT) else text
        super.setText(shown, type)
    }
}

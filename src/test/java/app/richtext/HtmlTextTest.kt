/*
 * Composes HtmlText inside a bare activity and checks the Android view it puts on screen. The
 * markup must become plain text without tags, and the anchor must survive as a single URLSpan
 * covering only the link words. findHtmlTextView reaches that view with a depth-first walk of the
 * window's view tree.
 */
package app.richtext

import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.theme.AppTheme
import app.ui.ComposeNodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HtmlTextTest {

    @Test
    fun showsTheHtmlAsFormattedTextWithItsLinks() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme.themedSurface {
                HtmlText(html = "Read the <b>terms</b> and <a href=\"https://example.org/terms\">policy</a>")
            }
        }
        // Runs frames so that composition and layout have created the view before it is searched
        // for.
        ComposeNodes.advance(100)

        val view = findHtmlTextView(activity.window.decorView)
        assertNotNull(view)
        val text = view!!.text
        assertEquals("Read the terms and policy", text.toString())
        // Spans are read over the whole text, so any extra or missing link would change the list
        // below.
        val links = (text as Spanned).getSpans(0, text.length, URLSpan::class.java)
        assertEquals(listOf("https://example.org/terms"), links.map { it.url })
        // The span's range must cut out exactly "policy", not the surrounding sentence.
        assertEquals("policy", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString())
    }

    /**
     * Depth-first, in child order; returns the first match, or null when the tree holds none.
     */
    private fun findHtmlTextView(view: View): HtmlTextView? {
        if (view is HtmlTextView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findHtmlTextView(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}

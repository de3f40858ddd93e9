/*
 * Checks two span helpers on a SpannableStringBuilder. replaceArgs swaps the text under "arg"
 * annotations for the argument each annotation's value indexes. appendBullet appends text with a
 * BulletSpan limited to it.
 */
package text.spans

import android.text.Annotation
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.BulletSpan
import androidx.test.core.app.ApplicationProvider
import co.torravel.mivemex.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpanUtilsTest {

    @Test
    fun eachArgAnnotationTakesTheArgumentItsValueNames() {
        // "{1} drank {0}": the second argument first, and a longer text shifts the later span.
        val text = SpannableStringBuilder("A drank B glasses")
        text.setSpan(Annotation("arg", "1"), 0, 1, SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(Annotation("arg", "0"), 8, 9, SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(Annotation("colorAttr", "coral_500"), 10, 17, SPAN_EXCLUSIVE_EXCLUSIVE)

        // Index 0 is 3 and index 1 is "Ana Patient". "A" grows by 10 characters, so "B" is
        // replaced at its shifted place; "glasses" keeps its text.
        replaceArgs(text, 3, "Ana Patient")

        assertEquals("Ana Patient drank 3 glasses", text.toString())
    }

    @Test
    fun anAppendedBulletCoversOnlyItsOwnText() {
        val resources = ApplicationProvider.getApplicationContext<Application>().resources
        val text = SpannableStringBuilder("Fruit\n")

        appendBullet(text, "Apples", resources, 0xFF00AA00.toInt())

        val bullet = text.getSpans(0, text.length, BulletSpan::class.java).single()
        // "Fruit\n" has 6 characters, so "Apples" spans 6–12 and the bullet leaves the existing
        // text uncovered.
        assertEquals(6 to 12, text.getSpanStart(bullet) to text.getSpanEnd(bullet))
        assertEquals(0xFF00AA00.toInt(), bullet.color)
        assertEquals(resources.getDimensionPixelOffset(co.torravel.mivemex.common.ui.R.dimen.bullet_point_radius), bullet.bulletRadius)
    }
}

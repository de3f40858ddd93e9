/*
 * Checks that a nested UiText resolves to the same string whether it goes through a Context or
 * through a composition. The nested value is a resource string whose single argument is a format
 * text built from two plain texts. Each resolver must therefore resolve the inner arguments before
 * formatting the outer string.
 */
package app.ui.support

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.ui.ComposeNodes
import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ArgResourceString
import co.torravel.mivemex.common.ui.text.ArgStringUiText
import co.torravel.mivemex.common.ui.text.StringUiText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UiTextResolutionTest {

	// A resource string whose argument is itself a formatted text of two plain texts.
	private val nested = ArgResourceString(
		R.string.message_email_copied_successfully,
		listOf(ArgStringUiText("%s@%s", listOf(StringUiText("care"), StringUiText("example.org")))),
	)

	@Test
	fun nestedArgumentsResolveTheSameThroughContextAndComposition() {
		val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
		val expected = "care@example.org was copied to the clipboard."
		// The expected string contains the fully formatted inner text. So the two plain texts must
		// go into the %s@%s pattern first, and that result into the resource string.
		assertEquals(expected, UiSupportUtils.resolveUiText(activity, nested))

		var composed: String? = null
		// The composable resolver receives the current Composer explicitly. Its result is captured
		// in a variable and checked only after the advance has run the composition.
		activity.setContent { composed = UiSupportUtils.resolveUiTextComposable(nested, androidx.compose.runtime.currentComposer) }
		ComposeNodes.advance(100)
		assertEquals(expected, composed)
	}
}

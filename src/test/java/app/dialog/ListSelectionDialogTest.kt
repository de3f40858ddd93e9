/*
 * Shows showSelectionDialog with two items. Each row's check is decided by comparing its item with
 * a snapshot state the test owns. A tap must only add the item to the reported list. The row's
 * toggle state changes only after the test writes the new selection and the dialog recomposes.
 * Rows are found by their text in the dialog window's semantics.
 */
package app.dialog

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.theme.AppTheme
import app.ui.ComposeNodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ListSelectionDialogTest {

	@Test
	fun tappedRowIsReportedAndItsCheckFollowsTheCallersSelection() {
		val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
		var selected by mutableStateOf("Breakfast")
		val reported = mutableListOf<String>()
		activity.setContent {
			AppTheme.themedSurface {
				showSelectionDialog(
					onDismissRequest = {},
					title = "Meal",
					items = listOf("Breakfast", "Lunch"),
					isSelected = { it == selected },
					onItemSelected = { reported += it },
					itemText = { it },
				)
			}
		}
		ComposeNodes.advance(500)
		val dialogView = ShadowDialog.getLatestDialog().window!!.decorView
		// Finds the first node whose Text holds the label and reads its ToggleableState, which
		// throws if that node carries none.
		fun state(text: String) = ComposeNodes.nodes(dialogView)
			.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
			.config[SemanticsProperties.ToggleableState]

		assertTrue(ComposeNodes.texts(dialogView).containsAll(listOf("Meal", "Breakfast", "Lunch")))
		// The initial selection is Breakfast, so its row is On.
		assertEquals(ToggleableState.On, state("Breakfast"))

		val lunch = ComposeNodes.nodes(dialogView)
			.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Lunch" } }
		lunch.config[SemanticsActions.OnClick].action!!.invoke()
		ComposeNodes.advance(100)
		// The tap only reports; the check moves once the caller's selection does.
		assertEquals(listOf("Lunch"), reported)
		// The Lunch row is still Off right after the tap, because isSelected still compares
		// against Breakfast.
		assertEquals(ToggleableState.Off, state("Lunch"))
		// Writing the state triggers recomposition, and isSelected now matches Lunch.
		selected = "Lunch"
		ComposeNodes.advance(100)
		assertEquals(ToggleableState.On, state("Lunch"))
		// The previous row turns Off, so only one row is checked at a time.
		assertEquals(ToggleableState.Off, state("Breakfast"))
	}
}

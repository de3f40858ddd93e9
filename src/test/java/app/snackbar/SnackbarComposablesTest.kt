package app.snackbar

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.LaunchedEffect
import app.theme.AppTheme
import app.ui.ComposeNodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A plain Application: these render the shared components alone, without the app's start.
@Config(application = android.app.Application::class)
class SnackbarComposablesTest {

    private fun show(visuals: ToastVisuals, onResult: (SnackbarResult) -> Unit): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val hostState = SnackbarHostState()
        activity.setContent {
            AppTheme.themedSurface {
                SnackbarComposables.snackbarHost(hostState)
                LaunchedEffect(Unit) { onResult(hostState.showSnackbar(visuals)) }
            }
        }
        ComposeNodes.advance(1000)
        return activity
    }

    // The host times a short toast out with delay(), which runs on the real clock, not the looper's.
    private fun outlastShortDuration() {
        Thread.sleep(4500)
        ComposeNodes.advance(1000)
    }

    @Test
    fun toastWithAnActionStaysUntilTheActionIsTaken() {
        var result: SnackbarResult? = null
        val activity = show(ToastVisuals("Meal saved", actionLabel = "Undo")) { result = it }

        assertTrue(ComposeNodes.texts(activity).containsAll(listOf("Meal saved", "Undo")))
        // With a label the duration is Indefinite: still shown after a short toast is gone.
        outlastShortDuration()
        assertTrue("Meal saved" in ComposeNodes.texts(activity))
        assertNull(result)

        assertTrue(ComposeNodes.click(activity, "Undo"))
        assertEquals(SnackbarResult.ActionPerformed, result)
    }

    @Test
    fun toastWithoutAnActionGoesAwayByItself() {
        var result: SnackbarResult? = null
        val activity = show(ToastVisuals("Saved")) { result = it }

        assertTrue("Saved" in ComposeNodes.texts(activity))
        outlastShortDuration()
        assertEquals(SnackbarResult.Dismissed, result)
        assertFalse("Saved" in ComposeNodes.texts(activity))
    }

    @Test
    fun dismissableToastIsDismissedByATap() {
        var result: SnackbarResult? = null
        val activity = show(ToastVisuals("Saved", withDismissAction = true, actionLabel = "")) { result = it }

        // An empty label draws no button, but still makes the toast stay.
        assertEquals(listOf("Saved"), ComposeNodes.texts(activity).filter { it.isNotEmpty() })
        assertTrue(ComposeNodes.click(activity, "Saved"))
        assertEquals(SnackbarResult.Dismissed, result)
    }
}

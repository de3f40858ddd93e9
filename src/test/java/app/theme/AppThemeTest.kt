/*
 * Composes themedSurface in dark mode with swatch05 as the surface colour. During composition it
 * records values from the four theme composition locals and from MaterialTheme. After the looper
 * runs, it compares those values with the Swatches, Shapes, Dimens and Typography objects. It then
 * checks the colours and appearance flags that the surface set on the window's system bars.
 */
package app.theme

import android.view.WindowInsetsController
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
// A plain Application: these render the shared components alone, without the app's start.
@Config(application = android.app.Application::class)
class AppThemeTest {

    @Test
    fun themedSurfaceProvidesTheAppThemeAndColoursTheSystemBars() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Filled in during composition and read only after the main looper has idled.
        var seen: List<Any?> = emptyList()
        activity.setContent {
            AppTheme.themedSurface(darkTheme = true, surfaceColor = Swatches.swatch05) {
                seen = listOf(
                    AppTheme.themeLocal01.current.swatch28,
                    AppTheme.themeLocal02.current.rounded12,
                    AppTheme.themeLocal03.current.medium.sizeMd,
                    AppTheme.themeLocal04.current.spacingM,
                    MaterialTheme.colorScheme.primary,
                    MaterialTheme.typography.bodyLarge.fontFamily
                )
                Text("Mivemex")
            }
        }
        // Runs the pending composition so that seen is populated and the system-bar effect has
        // been applied.
        ShadowLooper.idleMainLooper()

        assertEquals(Swatches.swatch28, seen[0])
        // assertSame: the theme must hand out this exact shape instance, not an equal copy.
        assertSame(Shapes.shape12, seen[1])
        // The medium group holds the bold copies of the base styles.
        assertEquals(FontWeight.Bold, (seen[2] as androidx.compose.ui.text.TextStyle).fontWeight)
        // The bold copy keeps the base style's 16 sp size.
        assertEquals(16.sp, (seen[2] as androidx.compose.ui.text.TextStyle).fontSize)
        assertEquals(Dimens.dimen05, seen[3])
        assertEquals(Swatches.swatch05, seen[4])
        assertSame(Typography.fontFamily, seen[5])

        // SystemBarsEffect: status bar gets surfaceColor, navigation bar the content colour.
        assertEquals(Swatches.swatch05.toArgb(), activity.window.statusBarColor)
        // With this dark surface, the navigation bar takes white.
        assertEquals(Color.White.toArgb(), activity.window.navigationBarColor)
        val appearance = activity.window.insetsController!!.systemBarsAppearance
        // The light-status-bars bit asks Android to draw dark icons on the status bar.
        assertTrue(appearance and WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS != 0)
    }
}

/*
 * Renders one composable that passes the snackbar data and the theme's action color into a2_2.b,
 * with every other argument left at null, false or 0L. BrowserScreenHolder wraps it as a
 * composable lambda.
 */
package app.patient

import N.M1_2
import N.a2_2
import app.theme.AppTheme
import app.theme.typography.ColorScheme
import kotlin.jvm.functions.Function3

object BrowserScreenContent : Function3<M1_2, androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(data: M1_2, composer: androidx.compose.runtime.Composer, changed: Int) = e(data, composer, changed)

    fun e(data: M1_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        var dirty = changed
        // Work out whether the snackbar data changed since the last composition
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.changed(data)) 4 else 2
        }
        // When the flags show the data is unchanged and the composer allows skipping, the group is
        // skipped and the previous output stays.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-1127751694)
            // Reads the current color scheme from the composition, but only its action color is
            // used.
            val colorScheme = composer.consume(AppTheme.localColorScheme) as ColorScheme
            composer.endReplaceGroup()
            a2_2.b(
                data,
                null,
                false,
                null,
                0L,
                0L,
                colorScheme.actionColor,
                0L,
                0L,
                composer,
                (dirty and 14),
                446
            )
        }
    }

}

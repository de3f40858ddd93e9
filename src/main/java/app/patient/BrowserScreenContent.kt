package app.patient

import N.M1_2
import N.a2_2
import app.theme.AppTheme
import app.theme.typography.ColorScheme
import ji.q_2

object BrowserScreenContent : q_2<M1_2, R.k_2, Int, Unit> {

    override fun e(data: M1_2, composer: R.k_2, changed: Int) {
        var dirty = changed
        // Work out whether the snackbar data changed since the last composition
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.J(data)) 4 else 2
        }
        if ((dirty and 0x5b) == 18 && composer.s()) {
            composer.w()
        } else {
            composer.K(-1127751694)
            // Only the action colour is taken from the current AppTheme scheme.
            val colorScheme = composer.x(AppTheme.localColorScheme) as ColorScheme
            composer.C()
            // Every other styling argument is left as null, false or 0L, so the snackbar action
            // colour is the only styling set here.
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

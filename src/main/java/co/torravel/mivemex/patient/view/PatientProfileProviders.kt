package co.torravel.mivemex.patient.view

import R.B_2
import analytics.LocalTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.platform.ComposeView
import app.snackbar.SnackbarComposables

/**
 * Outermost layer. It provides snackbarHostState through snackbarLocal and the fragment's
 * analytics through LocalTracker to everything below, including trackEvent in
 * PatientProfileScaffold.
 */
class PatientProfileProviders(
    val snackbarHostState: SnackbarHostState,
    val fragment: PatientProfileFragment,
    val composeView: ComposeView
) : Function2<Composer, Int, Unit>{
    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            B_2.b(
                arrayOf<ProvidedValue<*>>(SnackbarComposables.snackbarLocal.provides(snackbarHostState), LocalTracker.provides(fragment.analytics))
                , Z.b_2.c(
                    -1312161288, PatientProfileScaffoldHost(snackbarHostState, fragment, composeView), composer), composer, 56
            )
        }
    }
}

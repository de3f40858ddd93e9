package co.torravel.mivemex.patient.view

import A.D_2
import N.u1_2
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.ui.support.UiSupportUtils

/**
 * Middle layer of the profile tree. PatientProfileScaffold is handed in as the slot that takes
 * PaddingValues, and ProfileContent gets the same snackbarHostState.
 */
class PatientProfileScaffoldHost(
    val snackbarHostState: SnackbarHostState,
    val fragment: PatientProfileFragment,
    val composeView: ComposeView
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            u1_2.a(
                UiSupportUtils.withInteractionSource(Modifier),
                null,
                null,
                Z.b_2.c(190004082, ProfileContent(snackbarHostState), composer),
                null,
                0,
                0L,
                0L,
                D_2(),
                Z.b_2.c(1517638665, PatientProfileScaffold(fragment, composeView), composer),
                composer,
                805309440,
                246
            )
        }
    }
}

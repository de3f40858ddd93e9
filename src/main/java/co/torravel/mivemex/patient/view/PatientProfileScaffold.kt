package co.torravel.mivemex.patient.view

import A.H0_2
import analytics.trackEvent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import analytics.events.VisitScreenCurrentPatientProfileEvent
import home.HomeScreen
import app.ui.support.UiSupportUtils

/**
 * Content slot that takes the inner padding, hooks the patient view model's one-shot events into
 * the composition and draws HomeScreen inside that padding.
 */
class PatientProfileScaffold(
    val fragment: PatientProfileFragment,
    val composeView: ComposeView
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        var changed = changed
        // Skip recomposition when the padding is unchanged and the composer allows skipping
        if ((changed and 14) == 0) {
            // When the caller sent no change flags for innerPadding (bits 1-3 are zero), record 4
            // if it changed since the last composition and 2 if not.
            changed = changed or (if (composer.changed(innerPadding)) 4 else 2)
        }
        if ((changed and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // uiState is read through a delegate, so every new state recomposes this body and the
        // event handlers below get the latest events.
        val uiState by b2.b_2.a(fragment.patientViewModel.uiState, composer)
        trackEvent(VisitScreenCurrentPatientProfileEvent, null, null, null, null, 0L, composer, 6, 62)
        // Each handler gets the view model's matching handled callback next to its event, so the
        // view model can clear that event.
        T4.c_2.b(
            uiState.processErrorEvent, fragment.patientViewModel::onConsumedErrorEvent,
            ErrorHandlerCoroutine(fragment, null), composer)
        Hf.c_2.c(
            uiState.processNavigationEvent, fragment.patientViewModel::onConsumedNavigationEvent,
            NotificationCoroutine(composeView, null), composer)
        T4.c_2.a(
            uiState.showEmailConfirmationEvent, fragment.patientViewModel::onShowEmailConfirmationEventHandled,
            RefreshCoroutine(fragment, null), composer)
        // The virtual consult callback captures the uiState of this composition. Back navigation
        // goes through the ComposeView's NavController.
        HomeScreen(
            UiSupportUtils.withSemanticsClip(
                H0_2.a(
                    androidx.compose.foundation.layout.f_2.e(
                        androidx.compose.foundation.layout.g_2.c,
                        innerPadding
                    ), innerPadding
                )
            ), uiState, { patientDetail ->
                fragment.clickGoToVirtualConsult(uiState, patientDetail)
            }, { patientDetail ->
                fragment.patientViewModel.fetchPatientOverview(patientDetail)
            }, composeView.findNavController()::navigateUp, composer, 64, 0)
    }
}

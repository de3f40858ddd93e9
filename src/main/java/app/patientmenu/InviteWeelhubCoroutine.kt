/*
 * Shares the patient's referral code. When a code exists, it launches click tracking in a separate
 * coroutine and publishes a one-shot share-text event into the view model's UI state. The caller's
 * scope owns the tracking job, so this call returns without waiting for it.
 */
package app.patientmenu

import co.torravel.mivemex.R
import co.torravel.mivemex.common.ui.text.ArgResourceString
import co.torravel.mivemex.common.ui.text.StringUiText
import co.torravel.mivemex.common.ui.text.UiText
import co.torravel.mivemex.patientmenu.ui.PatientMenuViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.event.UiEvent

class InviteWeelhubCoroutine(
    private val viewModel: PatientMenuViewModel,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Without a code to share, neither the tracking nor the share event happens.
        val referralCode = viewModel.referralManager.getReferralToShare() ?: return
        // track the invite click
        coroutineScope.launch(viewModel.dispatchers.main) {
            InviteWeelhubClickCoroutine(viewModel).invoke()
        }

        val event: UiEvent<UiText> = UiEvent(
            ArgResourceString(
                R.string.patient_dashboard_weelhub_share_code_to_user,
                listOf(
                    StringUiText(referralCode.code),
                    StringUiText(referralCode.referralLink)
                )
            )
        )
        viewModel.uiStateFlow.update {
            it.copy(
                shareTextEvent = event
            )
        }
    }
}

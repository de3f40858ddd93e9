/*
 * Checks a typed referral code with the subscription code service before sign-up goes on. The
 * trimmed text is validated, and a result that is not valid or not of type "referral" marks the
 * field Invalid and stops loading. An accepted code and its referral patient id go into
 * savedStateHandle, where CreatePatientCoroutine later reads the id, before markSubmitted is
 * called.
 */
package signup2

import co.torravel.mivemex.session.ui.viewmodel.SignUpPatientViewModel
import auth.ui.state.ReferralCodeUiState
import auth.ui.state.ReferralCodeDisplayStatus
import kotlinx.coroutines.flow.update
import subscriptioncode.SubscriptionCodeManagerImpl

class NameOnNextIntentCoroutine(
    private val viewModel: SignUpPatientViewModel,
    private val nameState: ReferralCodeUiState
) {
    suspend operator fun invoke() {
        val value = nameState.textFieldValue.text.trim()
        (viewModel.subscriptionCodeApi as SubscriptionCodeManagerImpl).validateSubscriptionCode(
            value
        ).let { validation ->
            if (!validation.valid || validation.type != "referral") {
                viewModel.state.update {
                    it.copy(
                        nameUiState = it.nameUiState.copy(
                            isLoading = false,
                            referralCodeUiState = nameState.copy(
                                displayStatus = ReferralCodeDisplayStatus.Invalid
                            )
                        )
                    )
                }
            } else {
                // The accepted branch leaves isLoading as it was.
                viewModel.savedStateHandle["referral_code"] = value
                viewModel.savedStateHandle["referral_patient_id"] = validation.referralPatientId
                viewModel.markSubmitted()
            }
        }
    }
}

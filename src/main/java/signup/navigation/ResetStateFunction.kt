/*
 * Returns a callback that clears the email, the care companies and the selected company code in a
 * single atomic state update. It also marks navigation as consumed and stops loading, and every
 * other field is kept.
 */
package signup.navigation

import kotlinx.coroutines.flow.update
import signup.viewmodel.SignUpCareViewModel
import app.ui.event.ConsumedEvent

fun ResetStateFunction(viewModel: SignUpCareViewModel): () -> Unit {
    return {
        viewModel.mutableUiState.update {
            it.copy(
                emailState = null,
                careCompanies = null,
                selectedCareCompanyCode = null,
                navigationEvent = ConsumedEvent(),
                isLoading = false
            )
        }
    }
}

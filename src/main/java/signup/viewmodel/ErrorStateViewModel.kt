/*
 * Builds the state of an error screen from the "errorCode" entry in the saved state, keeping
 * errorState writable within the module while errorStateFlow exposes it read-only.
 */
package signup.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.ui.event.ConsumedEvent
import app.ui2.BaseViewModel
import company.ValidateEmailErrors
import signup.SignUpMivemexCareErrorUiState
import signup.SignUpMivemexCareErrorUiState.ErrorContent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ErrorStateViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * The content is fixed at construction: the code is mapped through
     * ValidateEmailErrors.fromValue, and a null result makes requireNotNull throw, so the view
     * model cannot be created without a recognised code. The navigation event starts out consumed.
     */
    internal val errorState = MutableStateFlow(
        SignUpMivemexCareErrorUiState(
            signUpMivemexCareErrorContent = requireNotNull(
                when (ValidateEmailErrors.fromValue(savedStateHandle.get<String>("errorCode"))) {
                    ValidateEmailErrors.COMPANY_NOT_ACTIVE -> ErrorContent.CompanyNotActive
                    ValidateEmailErrors.EMAIL_ALREADY_IN_USE -> ErrorContent.EmailAlreadyInUse
                    ValidateEmailErrors.EMAIL_INVALID_FOR_COMPANY -> ErrorContent.EmailInvalidForCompany
                    null -> null
                }
            ),
            processNavigationEvent = ConsumedEvent()
        )
    )

    val errorStateFlow = errorState.asStateFlow()
}

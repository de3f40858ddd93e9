package app.ui.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.suggest.SuggestionItem
import login.event.LoginEvent
import signup.SignUpCareUiState

internal fun CompanyListItem(
    uiState: SignUpCareUiState,
    onSelect: (LoginEvent) -> Unit,
    isVisible: MutableState<Boolean>,
): @Composable (SignUpCareUiState.CompanyUiState) -> Unit = { company ->
    val isSelected = company.code == uiState.selectedCompanyCode
    val onClick = remember(company, onSelect) {
        {
            // Selecting sends the company code first, then hides the dialog, so one tap both
            // chooses and closes; the callback is rebuilt only when company or onSelect changes.
            onSelect(LoginEvent.SelectCompany(company.code))
            isVisible.value = false
        }
    }
    SuggestionItem(
        label = company.name,
        isSelected = isSelected,
        onClick = onClick,
    )
}

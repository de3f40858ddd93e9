/*
 * Builds the row renderer that the company selection dialog uses, one row per company. A row shows
 * the company name and is marked selected when its code equals the selected company code in the UI
 * state.
 */
package app.ui.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.components.SelectionDialogItem
import login.event.LoginEvent
import signup.SignUpMivemexCareUiState

internal fun CompanyListItem(
    uiState: SignUpMivemexCareUiState,
    onSelect: (LoginEvent) -> Unit,
    isVisible: MutableState<Boolean>,
): @Composable (SignUpMivemexCareUiState.CompanyUiState) -> Unit = { company ->
    val isSelected = company.code == uiState.selectedMivemexCareCompanyCode
    val onClick = remember(company, onSelect) {
        {
            // Reports the choice first and then sets the shared visibility flag to false, which
            // removes the dialog from the screen once a company is picked.
            onSelect(LoginEvent.OnCompanySelected(company.code))
            isVisible.value = false
        }
    }
    SelectionDialogItem(
        text = company.name,
        selected = isSelected,
        onClick = onClick,
    )
}

/*
 * Adapts the company step's state into the stateless FilterSection, as the single item of the
 * screen's lazy list. It holds the UI state, the event sink and the dialog flag that
 * DepartmentScreen also reads. Company edits are sent as OnCompanyChange. Opening or closing the
 * department dropdown writes directly to the shared MutableState.
 */
package app.form

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.events3.CompanyEvent
import auth.ui.state.DepartmentInfoState
import auth.ui.state.SignUpPatientUiState

class DepartmentItemContent(
    private val uiState: SignUpPatientUiState.CompanyUiState,
    private val onFormIntent: (CompanyEvent) -> Unit,
    private val showSearchCompanyDepartmentDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The department label is null when nothing is selected.
        val other = uiState.selectedDepartment as? DepartmentInfoState.Other
        FilterSection(
            uiState.companyTextFieldValue,
            { value -> onFormIntent(CompanyEvent.OnCompanyChange(value)) },
            uiState.selectedDepartment
                ?.departmentInfo
                ?.nameResId
                ?.let { stringResource(it) },
            showSearchCompanyDepartmentDialog.value,
            { value -> showSearchCompanyDepartmentDialog.value = value },
            other?.textFieldValue,
            { value -> onFormIntent(CompanyEvent.OnDepartmentSelected(DepartmentInfoState.Other(value))) },
        )
    }
}

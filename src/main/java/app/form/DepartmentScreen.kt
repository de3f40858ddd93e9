/*
 * Builds the company-info sign-up step. It lays out a scaffold with a Next button and a single
 * lazy item rendered by DepartmentItemContent. While a saveable boolean is true, a searchable
 * department dialog is drawn over it. Every user input leaves as a CompanyEvent through
 * onFormIntent. The only state the screen holds itself is that dialog flag, which both the
 * dropdown and the dialog read and write. FilterSection, InputField and SearchField are stateless
 * and driven entirely by parameters.
 */
package app.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import analytics.events.VisitScreenCompanyInfoInput
import app.analytics4.TrackEvent
import app.suggest.ActionButton
import app.suggest.SignUpPatientScaffold
import app.suggest.showSelectionDialog
import app.theme.AppTheme
import app.ui.components.SelectionDialogItem
import app.ui.textfield.DropdownTextField
import textfield.FieldLabel
import app.ui.textfield.TextField
import textfield.TextFieldConfig
import app.events3.CompanyEvent
import auth.ui.state.CompanyDepartment
import auth.ui.state.DepartmentInfoState
import auth.ui.state.SignUpPatientUiState
import co.torravel.mivemex.R
import text.spans.annotatedStringResource
import ui.state2.FloatStateHolder

@Composable
fun DepartmentScreen(
    uiState: SignUpPatientUiState.CompanyUiState,
    modifier: Modifier = Modifier,
    onFormIntent: (CompanyEvent) -> Unit,
    topNavState: FloatStateHolder,
) {
    // rememberSaveable keeps the dialog open across configuration changes. The same state object
    // goes to DepartmentItemContent, so the dropdown and the dialog stay in step.
    val showSearchCompanyDepartmentDialog = rememberSaveable { mutableStateOf(false) }

    TrackEvent(VisitScreenCompanyInfoInput)

    // Company and department may stay blank: Next is always on.
    SignUpPatientScaffold(
        bottomButton = {
            ActionButton(
                text = stringResource(R.string.next),
                onClick = { onFormIntent(CompanyEvent.OnNext) },
                supportingText = annotatedStringResource(R.string.patient_sign_up_company_rationale),
            )
        },
        modifier = modifier,
        topNavState = topNavState,
    ) {
        item {
            // A new DepartmentItemContent is built on each composition of the item and immediately
            // invoked with the item's LazyItemScope.
            DepartmentItemContent(uiState, onFormIntent, showSearchCompanyDepartmentDialog)(this)
        }
    }

    // A row sends its department and closes the dialog; "other" is then named in its own field.
    if (showSearchCompanyDepartmentDialog.value) {
        showSelectionDialog(
            onDismissRequest = { showSearchCompanyDepartmentDialog.value = false },
            title = stringResource(R.string.patient_sign_up_company_department_label),
            placeholder = stringResource(R.string.patient_sign_up_company_department_placeholder),
            items = uiState.departments,
            searchPredicate = { item, query -> DepartmentSearchMatcher().invoke(item, query) == true },
            itemContent = { departmentInfo: SignUpPatientUiState.CompanyUiState.CompanyDepartmentInfo ->
                SelectionDialogItem(
                    text = departmentInfo.cachedDisplayName,
                    selected = uiState.selectedDepartment?.departmentInfo == departmentInfo.department,
                    onClick = {
                        onFormIntent(CompanyEvent.OnDepartmentSelected(
                            if (departmentInfo.department == CompanyDepartment.OTHER) DepartmentInfoState.Other()
                            else DepartmentInfoState.FromList(departmentInfo.department)
                        ))
                        showSearchCompanyDepartmentDialog.value = false
                    },
                )
            },
        )
    }
}

@Composable
fun HeaderTitle() {
    Text(
        text = stringResource(R.string.patient_sign_up_company_title),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.styles.title,
    )
}

/**
 * otherDepartment defaults to null and updateOtherDepartment to a no-op, so a caller that passes
 * neither never gets the free-text field.
 */
@Composable
fun FilterSection(
    companyTextFieldValue: TextFieldValue,
    updateCompanyName: (TextFieldValue) -> Unit,
    department: String?,
    showSearchCompanyDepartmentDialog: Boolean,
    setShowSearchCompanyDepartmentDialog: (Boolean) -> Unit,
    otherDepartment: TextFieldValue? = null,
    updateOtherDepartment: (TextFieldValue) -> Unit = {},
) {
    // Stacks the header, the company field and the department picker, spaced by spacingXl; with
    // "other" picked, the department's own name below.
    Column(verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingXl)) {
        HeaderTitle()
        SearchField(companyTextFieldValue, updateCompanyName)
        InputField(showSearchCompanyDepartmentDialog, department, setShowSearchCompanyDepartmentDialog)
        if (otherDepartment != null) {
            TextField(
                textInputValue = otherDepartment,
                onTextInputValueChange = updateOtherDepartment,
                modifier = Modifier.fillMaxWidth(),
                placeholder = stringResource(R.string.patient_sign_up_company_department_other),
            )
        }
    }
}

/**
 * The dropdown's expanded state is the dialog flag itself. Expanding it sets the flag, and
 * DepartmentScreen then shows the selection dialog; a null department leaves the placeholder
 * visible.
 */
@Composable
fun InputField(
    showSearchCompanyDepartmentDialog: Boolean,
    department: String?,
    setShowSearchCompanyDepartmentDialog: (Boolean) -> Unit,
) {
    Column {
        FieldLabel(
            text = stringResource(R.string.patient_sign_up_company_department_label),
            isRequired = false,
        )
        DropdownTextField(
            value = department,
            expanded = showSearchCompanyDepartmentDialog,
            onExpandedChange = setShowSearchCompanyDepartmentDialog,
            modifier = Modifier.fillMaxWidth(),
            placeholder = stringResource(R.string.patient_sign_up_company_department_placeholder),
        )
    }
}

@Composable
fun SearchField(
    companyTextFieldValue: TextFieldValue,
    updateCompanyName: (TextFieldValue) -> Unit,
) {
    // The controller can be null when no software keyboard is available; the safe call then makes
    // Done a no-op.
    val keyboardController = LocalSoftwareKeyboardController.current
    // One line with the Done IME action. Pressing Done only hides the keyboard; it sends no event
    // and does not move focus to the department field.
    TextField(
        textInputValue = companyTextFieldValue,
        onTextInputValueChange = { updateCompanyName(it) },
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.patient_sign_up_company_label),
        placeholder = stringResource(R.string.patient_sign_up_company_placeholder),
        config = TextFieldConfig.OneLine(
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
            keyboardAction = KeyboardActions(onDone = { keyboardController?.hide() }),
        ),
    )
}

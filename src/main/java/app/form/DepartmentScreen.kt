package app.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import analytics.events.VisitOnboardingCompanyInfo
import app.analytics.trackEvent
import app.suggest.ActionButton
import app.suggest.SelectionDialog
import app.suggest.SignUpPatientScaffold
import app.suggest.SuggestionPopup
import app.theme.AppTheme
import app.ui.textfield.DropdownTextField
import textfield.FieldLabel
import app.ui.textfield.TextField
import textfield.TextFieldConfig
import app.ui.textfield.UiStateUpdater
import app.events3.CompanyEvent
import auth.ui.state.CompanyDepartment
import auth.ui.state.DepartmentInfoState
import auth.ui.state.SignUpPatientUiState
import text.spans.annotatedStringResource
import ui.state2.FloatStateHolder

@Composable
fun DepartmentScreen(
    uiState: SignUpPatientUiState.CompanyUiState,
    modifier: Modifier = Modifier,
    onFormIntent: (CompanyEvent) -> Unit,
    topNavState: FloatStateHolder,
) {
    // Saveable so the dialog's open state survives recreation such as rotation.
    val showSearchCompanyDepartmentDialog = rememberSaveable { mutableStateOf(false) }

    // Called directly in the composable body, so it runs on every composition of this screen, not
    // once per visit.
    trackEvent(VisitOnboardingCompanyInfo.instance)

    SignUpPatientScaffold(
        topBar = {
            ActionButton(
                label = stringResource(R.string.sign_up_company_create_department_continue),
                onClick = { onFormIntent(CompanyEvent.OnAddDepartment) },
                disabledText = annotatedStringResource(R.string.sign_up_company_create_department_same_as_before),
            )
        },
        modifier = modifier,
        topNavState = topNavState,
    ) {
        item {
            // A new DepartmentItemContent is built on each composition and invoked at once with
            // the item scope.
            DepartmentItemContent(uiState, onFormIntent, showSearchCompanyDepartmentDialog)(this)
        }
    }

    // The list state and scope below are remembered only while the dialog is shown, so each
    // opening starts at the top of the list.
    if (showSearchCompanyDepartmentDialog.value) {
        val coroutineScope = rememberCoroutineScope()
        val itemsListState: LazyListState = rememberLazyListState()
        val density: Density = LocalDensity.current
        // Converted to pixels once here so the scroll callback gets a plain Float for the current
        // density.
        val spacingL: Float = with(density) { AppTheme.dimensions.spacingM.toPx() }
        // Working copy of the selection, reset whenever the UI state's selection changes.
        // neverEqualPolicy makes every assignment recompose the rows, even an equal value.
        val currentSelectedDepartmentInfoState = remember(uiState.selectedDepartment) {
            mutableStateOf(uiState.selectedDepartment, neverEqualPolicy())
        }
        SelectionDialog(
            onDismissRequest = { showSearchCompanyDepartmentDialog.value = false },
            title = stringResource(R.string.sign_up_company_title_department),
            hintText = stringResource(R.string.sign_up_company_placeholder_select_department),
            items = uiState.departments,
            search = DepartmentSearchMatcher(),
            listState = itemsListState,
            itemContent = { departmentInfo: SignUpPatientUiState.CompanyUiState.DepartmentOption ->

                val isSelected: Boolean =
                    currentSelectedDepartmentInfoState.value?.departmentInfo == departmentInfo.department
                val isOtherDepartment: Boolean = departmentInfo.department ==
                        CompanyDepartment.OTHER

                SuggestionPopup(
                    title = departmentInfo.cachedDisplayName,
                    isSelected = isSelected,
                    onItemClick = {
                        currentSelectedDepartmentInfoState.value =
                            DepartmentInfoState.from(departmentInfo.department)
                    },
                    onDismiss = {
                        currentSelectedDepartmentInfoState.value?.let(DepartmentInfoState::companyName)
                            ?.let {
                                // Only this dismiss path sends the dialog's choice on. With no
                                // local selection or no company name from it, nothing is sent, but
                                // the dialog still closes.
                                onFormIntent(CompanyEvent.UpdateCompanyName(it))
                            }
                        showSearchCompanyDepartmentDialog.value = false
                    },
                    isOtherDepartment = isOtherDepartment,
                    textFieldValueState = (currentSelectedDepartmentInfoState.value
                            as? DepartmentInfoState.Other)?.textFieldValue,
                    setTextFieldState = { newValue: TextFieldValue ->
                        val selectedDepartmentInfoState = currentSelectedDepartmentInfoState.value
                        if (selectedDepartmentInfoState is DepartmentInfoState.Other) {
                            // Typed text is kept only while the local selection is Other; for any
                            // other selection the edit is dropped.
                            currentSelectedDepartmentInfoState.value =
                                selectedDepartmentInfoState.copy(textFieldValue = newValue)
                        }
                    },
                    onListScroll = { app.form.ListScrollEffect(itemsListState, spacingL) },
                    modifier = Modifier,
                )
            },
        )
    }
}

@Composable
fun HeaderTitle() {
    Text(
        text = stringResource(R.string.sign_up_company_title_info),
        color = AppTheme.colors.textColor,
        style = AppTheme.typography.book.textStyle,
    )
}

@Composable
fun FilterSection(
    companyTextFieldValue: TextFieldValue,
    updateCompanyName: UiStateUpdater<TextFieldValue>,
    department: String?,
    showSearchCompanyDepartmentDialog: Boolean,
    setShowSearchCompanyDepartmentDialog: (Boolean) -> Unit,
) {
    // Stacks the header, the company field and the department picker, spaced by spacingXl.
    Column(verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingXl)) {
        HeaderTitle()
        SearchField(companyTextFieldValue, updateCompanyName)
        InputField(showSearchCompanyDepartmentDialog, department, setShowSearchCompanyDepartmentDialog)
    }
}

@Composable
fun InputField(
    showSearchCompanyDepartmentDialog: Boolean,
    department: String?,
    setShowSearchCompanyDepartmentDialog: (Boolean) -> Unit,
) {
    Column {
        FieldLabel(
            text = stringResource(R.string.sign_up_company_title_department),
            isRequired = false,
        )
        // The click callback is the Boolean setter itself, so the dropdown decides whether it asks
        // to open or close the dialog.
        DropdownTextField(
            value = department,
            enabled = showSearchCompanyDepartmentDialog,
            onClick = setShowSearchCompanyDepartmentDialog,
            modifier = Modifier.fillMaxWidth(),
            placeholder = stringResource(R.string.sign_up_company_placeholder_select_department),
        )
    }
}

@Composable
fun SearchField(
    companyTextFieldValue: TextFieldValue,
    updateCompanyName: UiStateUpdater<TextFieldValue>,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    TextField(
        textInputValue = companyTextFieldValue,
        onTextInputValueChange = { updateCompanyName(it) },
        label = stringResource(R.string.sign_up_company_title_company),
        enabled = false,
        placeholder = stringResource(R.string.sign_up_company_placeholder_company_name),
        config = TextFieldConfig.OneLine(
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
            keyboardAction = KeyboardActions(onDone = { keyboardController?.hide() }),
        ),
    )
}

/*
 * Renders the patient sign-up step where the user picks a country, an administrative division when
 * the country has any, and an appointment language. SignUpPatientCountryScreen shows a spinner
 * while the state is starting. Otherwise it turns the selected codes and ids in the ui state into
 * display names and passes them, with three expanded flags, to CountryFormContent, which lays out
 * the dropdown fields. Each flag both marks its field as expanded and decides whether a searchable
 * selection dialog is shown. Picking an item sends a SelectionEvent through onEvent and closes the
 * dialog, and the new selection only shows up once a new uiState arrives.
 */
package app.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.analytics4.TrackEvent
import analytics.events.VisitScreenCountryAndLanguageInput
import app.events3.SelectionEvent
import auth.ui.state.SignUpPatientUiState.CountryAndAppointmentLanguageUiState
import app.theme.AppTheme
import app.suggest.ActionButton
import app.suggest.showSelectionDialog
import app.ui.components.SelectionDialogItem
import app.suggest.SignUpPatientScaffold
import app.ui.progress.CircularProgressIndicator
import co.torravel.mivemex.R
import text.spans.annotatedStringResource
import app.ui.textfield.DropdownTextField
import textfield.FieldLabel
import ui.state2.FloatStateHolder

/**
 * Required dropdown for the appointment language. It does not own its open state: expand requests
 * go out through onExpandedChange, and the screen turns them into the language dialog flag, which
 * comes back as expanded.
 */
@Composable
fun LanguageField(
    expanded: Boolean,
    value: String?,
    enabled: Boolean,
    onExpandedChange: (Boolean) -> Unit,
) {
    Column {
        FieldLabel(text = stringResource(R.string.patient_sign_up_country_appointment_language_label), isRequired = true)
        DropdownTextField(
            value = value,
            expanded = expanded,
            onExpandedChange = onExpandedChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = stringResource(R.string.patient_sign_up_country_appointment_language_placeholder),
            enabled = enabled,
        )
    }
}

/**
 * Same shape as LanguageField, differing only in the label and placeholder strings, so a layout
 * change to one field type usually belongs in all three.
 */
@Composable
fun CountryField(
    expanded: Boolean,
    value: String?,
    enabled: Boolean,
    onExpandedChange: (Boolean) -> Unit,
) {
    Column {
        FieldLabel(text = stringResource(R.string.patient_sign_up_country_label), isRequired = true)
        DropdownTextField(
            value = value,
            expanded = expanded,
            onExpandedChange = onExpandedChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = stringResource(R.string.patient_sign_up_country_placeholder),
            enabled = enabled,
        )
    }
}

@Composable
fun SignUpPatientCountryScreen(
    uiState: CountryAndAppointmentLanguageUiState,
    modifier: Modifier = Modifier,
    onEvent: (SelectionEvent) -> Unit,
    topNavState: FloatStateHolder
) {
    // Each flag is saved with rememberSaveable, so an open dialog survives configuration changes.
    // Because one flag drives both a field's expanded value and its dialog, the two cannot
    // disagree.
    val showSearchCountryDialog = rememberSaveable { mutableStateOf(false) }
    val showSearchAdministrativeDivisionDialog = rememberSaveable { mutableStateOf(false) }
    val showSearchLanguageDialog = rememberSaveable { mutableStateOf(false) }

    // Called before the isStarting check, so it runs whether the spinner or the form is shown.
    TrackEvent(VisitScreenCountryAndLanguageInput)

    // Only the form is replaced by the spinner; the dialog checks below sit outside this if/else
    // and still compose when a flag is true.
    if(uiState.isStarting) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
    else {
        // Close every search dialog while loading
        LaunchedEffect(uiState.isLoading) {
            // The effect restarts on every change of isLoading, but only a true value clears the
            // flags. Turning false leaves the dialogs closed rather than reopening them.
            if (uiState.isLoading) {
                showSearchCountryDialog.value = false
                showSearchAdministrativeDivisionDialog.value = false
                showSearchLanguageDialog.value = false
            }
        }

        // Null when nothing is selected or the selected code is missing from the list. For
        // example, a code absent from countries gives null, which also hides the division and
        // language fields in CountryFormContent. Keying on both the list and the code recomputes
        // the name when either changes.
        val countryName = remember(uiState.countries, uiState.selectedCountryAlpha2Code) {
            uiState.countries.firstOrNull {
                it.alpha2Code == uiState.selectedCountryAlpha2Code
            }?.name
        }

        // Same lookup by language id; a null name leaves the language field showing its
        // placeholder text.
        val languageName = remember(uiState.languages, uiState.selectedLanguageId) {
            uiState.languages.firstOrNull {
                it.id == uiState.selectedLanguageId
            }?.name
        }

        // Keyed on the whole division state, so a new list or a new selection recomputes the name.
        // A null state, meaning the country has no divisions, yields null.
        val administrativeDivisionName = remember(uiState.administrativeDivisionUiState) {
            uiState.administrativeDivisionUiState?.let { state ->
                state.administrativeDivisions.firstOrNull {
                    it.code == state.selectedAdministrativeDivision
                }?.name
            }
        }

        // Worked cases for the button below. A language chosen with a null division state enables
        // it. A language chosen while a division list exists but none is selected disables it. No
        // language chosen always disables it.
        SignUpPatientScaffold(
            bottomButton = {
                // A language is required, and a division too when the country has any
                val administrativeDivisionUiState = uiState.administrativeDivisionUiState
                val isSubmitEnabled = uiState.selectedLanguageId != null &&
                    (administrativeDivisionUiState == null || administrativeDivisionUiState.selectedAdministrativeDivision != null)
                val footerText = annotatedStringResource(R.string.patient_sign_up_country_rationale)
                ActionButton(
                    text = stringResource(R.string.next),
                    onClick = { onEvent(SelectionEvent.OnNext) },
                    enabled = isSubmitEnabled,
                    loading = uiState.isLoading,
                    supportingText = footerText,
                )
            },
            modifier = modifier,
            topNavState = topNavState,
        ) {
            item {
                // The expanded flags and their setters are passed down, so a tap on a field opens
                // the matching dialog, which is composed at screen level below.
                CountryFormContent(
                    countryName = countryName,
                    languageName = languageName,
                    administrativeDivisionName = administrativeDivisionName,
                    isCountryExpanded = showSearchCountryDialog.value,
                    isAdministrativeDivisionExpanded = showSearchAdministrativeDivisionDialog.value,
                    isLanguageExpanded = showSearchLanguageDialog.value,
                    onCountryExpandedChange = { showSearchCountryDialog.value = it },
                    onAdministrativeDivisionExpandedChange = { showSearchAdministrativeDivisionDialog.value = it },
                    onLanguageExpandedChange = { showSearchLanguageDialog.value = it },
                    hasAdministrativeDivisions = uiState.administrativeDivisionUiState != null,
                    isLoading = uiState.isLoading,
                )
            }
        }
    }

    // The search matches a case-insensitive substring of the trimmed query, so " ger " matches
    // "Germany". Selecting sends only the alpha-2 code. The checkmark follows uiState, so it moves
    // only after the parent applies the event.
    if(showSearchCountryDialog.value){
        showSelectionDialog(
            onDismissRequest = { showSearchCountryDialog.value = false },
            title = stringResource(R.string.patient_sign_up_country_label),
            placeholder = stringResource(R.string.patient_sign_up_country_placeholder),
            items = uiState.countries,
            searchPredicate = { item, query -> item.name.contains(query.trim(), ignoreCase = true) },
            itemContent = { country ->
                val isSelected = country.alpha2Code == uiState.selectedCountryAlpha2Code
                SelectionDialogItem(
                    text = country.name,
                    selected = isSelected,
                    onClick = {
                        onEvent(SelectionEvent.OnCountrySelected(country.alpha2Code))
                        showSearchCountryDialog.value = false
                    },
                )
            },
        )
    }

    // With no division state the dialog receives an empty list. The selected mark compares against
    // the selection held in the current division state.
    if(showSearchAdministrativeDivisionDialog.value){
        showSelectionDialog(
            onDismissRequest = { showSearchAdministrativeDivisionDialog.value = false },
            title = stringResource(R.string.patient_sign_up_state_label),
            placeholder = stringResource(R.string.patient_sign_up_state_placeholder),
            items = uiState.administrativeDivisionUiState?.administrativeDivisions ?: emptyList(),
            searchPredicate = { item, query -> item.name.contains(query.trim(), ignoreCase = true) },
            itemContent = { administrativeDivision ->
                val isSelected = administrativeDivision.code ==
                    uiState.administrativeDivisionUiState?.selectedAdministrativeDivision
                SelectionDialogItem(
                    text = administrativeDivision.name,
                    selected = isSelected,
                    onClick = {
                        onEvent(SelectionEvent.OnAdministrativeDivisionSelected(administrativeDivision.code))
                        showSearchAdministrativeDivisionDialog.value = false
                    },
                )
            },
        )
    }

    // Same pattern keyed by language id. Closing happens right after the event is sent, without
    // waiting for the new state.
    if(showSearchLanguageDialog.value){
        showSelectionDialog(
            onDismissRequest = { showSearchLanguageDialog.value = false },
            title = stringResource(R.string.patient_sign_up_country_appointment_language_label),
            placeholder = stringResource(R.string.patient_sign_up_country_appointment_language_placeholder),
            items = uiState.languages,
            searchPredicate = { item, query -> item.name.contains(query.trim(), ignoreCase = true) },
            itemContent = { language ->
                val isSelected = language.id == uiState.selectedLanguageId
                SelectionDialogItem(
                    text = language.name,
                    selected = isSelected,
                    onClick = {
                        onEvent(SelectionEvent.OnLanguageSelected(language.id))
                        showSearchLanguageDialog.value = false
                    },
                )
            },
        )
    }

    // Keyed on Unit, so the effect is set up once. OnDispose is sent only when the screen leaves
    // composition, not on recomposition.
    DisposableEffect(Unit) {
        onDispose {
            onEvent(SelectionEvent.OnDispose)
        }
    }
}

/**
 * Required dropdown for the division, built like CountryField; it is shown only under the
 * conditions checked in CountryFormContent.
 */
@Composable
fun AdministrativeDivisionField(
    expanded: Boolean,
    value: String?,
    enabled: Boolean,
    onExpandedChange: (Boolean) -> Unit,
) {
    Column {
        FieldLabel(text = stringResource(R.string.patient_sign_up_state_label), isRequired = true)
        DropdownTextField(
            value = value,
            expanded = expanded,
            onExpandedChange = onExpandedChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = stringResource(R.string.patient_sign_up_state_placeholder),
            enabled = enabled,
        )
    }
}

/**
 * Holds no state of its own: names, expanded flags and callbacks all come from the screen. Every
 * field is disabled while isLoading is true, which matches the screen closing the dialogs at the
 * same moment.
 */
@Composable
fun CountryFormContent(
    countryName: String?,
    languageName: String?,
    administrativeDivisionName: String?,
    isCountryExpanded: Boolean,
    isAdministrativeDivisionExpanded: Boolean,
    isLanguageExpanded: Boolean,
    onCountryExpandedChange: (Boolean) -> Unit,
    onAdministrativeDivisionExpandedChange: (Boolean) -> Unit,
    onLanguageExpandedChange: (Boolean) -> Unit,
    hasAdministrativeDivisions: Boolean,
    isLoading: Boolean,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingM)
    ) {
        CountryFormTitle()
        val enabled = !isLoading
        CountryField(
            expanded = isCountryExpanded,
            value = countryName,
            enabled = enabled,
            onExpandedChange = onCountryExpandedChange,
        )
        // The other fields only appear once a country is chosen
        if (countryName != null && hasAdministrativeDivisions) {
            // Needs both a resolved country name and a non-null division state. A country with no
            // divisions skips this field, and the submit check then does not require one.
            AdministrativeDivisionField(
                expanded = isAdministrativeDivisionExpanded,
                value = administrativeDivisionName,
                enabled = enabled,
                onExpandedChange = onAdministrativeDivisionExpandedChange,
            )
        }
        // Shown whenever the country name resolves, whether or not divisions exist.
        if (countryName != null) {
            LanguageField(
                expanded = isLanguageExpanded,
                value = languageName,
                enabled = enabled,
                onExpandedChange = onLanguageExpandedChange,
            )
        }
    }
}

/**
 * Heading above the fields, styled with the theme's title typography and primary text color.
 */
@Composable
fun CountryFormTitle() {
    Text(
        text = stringResource(R.string.patient_sign_up_country_title),
        style = AppTheme.typography.styles.title,
        color = AppTheme.colors.textPrimary,
    )
}

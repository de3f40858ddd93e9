/*
 * Builds the appointment confirmation screen: a scaffold with a titled top bar whose body is
 * either a loading page or a four-row lazy list, plus two selection bottom sheets. Two saveable
 * flags decide whether the reason sheet and the language sheet are open. The list rows and the
 * sheet items both receive these flags, and dismissing a sheet clears its own flag. User actions
 * leave only through onEvent. The list's scroll offset is copied into a float holder that the top
 * bar reads. The file also has labelled, required dropdown fields for reason and language and a
 * column that stacks them.
 */
package appointment.confirmation.screen

import app.analytics4.TrackEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import co.torravel.mivemex.scheduleappointment.ui.state.ScheduleAppointmentConfirmationUiState
import app.events2.ScreenEvent
import analytics.events.VisitScreenSentAppointmentRequest
import app.ui.textfield.DropdownTextField
import app.ui.textfield.DropdownDefaults
import textfield.FieldLabel
import loading.LoadingPage
import app.ui.scroll.scrolledOffset
import sheet.SelectionBottomSheet
import app.theme.AppTheme
import app.actionmenu.PageWithTitle
import ui.state2.rememberFloatStateHolder
import co.torravel.mivemex.R

@Composable
fun ScheduleAppointmentConfirmationScreen(
    uiState: ScheduleAppointmentConfirmationUiState,
    onEvent: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The top bar reads its scroll state from this holder, and the effect below is the only place
    // that writes to it.
    val sliderPosition = rememberFloatStateHolder()
    val listState = rememberLazyListState()
    val isInspectionMode = LocalInspectionMode.current
    // These are true while the matching bottom sheet is shown. rememberSaveable keeps them across
    // configuration changes, so an open sheet stays open after a rotation.
    val selectedReason = rememberSaveable { mutableStateOf(false) }
    val selectedLanguage = rememberSaveable { mutableStateOf(false) }
    // Records the visit event for the sent-appointment-request screen each time this screen
    // composes.
    TrackEvent(VisitScreenSentAppointmentRequest)
    // The effect is keyed on this value, so each change in offset restarts it and pushes the
    // current offset into sliderPosition.
    val progressBarValue = listState.scrolledOffset()
    // Previews skip syncing the top bar with the list scroll
    LaunchedEffect(key1 = progressBarValue, block = {
        if (!isInspectionMode) sliderPosition.setValue(listState.scrolledOffset())
    })
    Scaffold(
        modifier = modifier,
        topBar = {
            PageWithTitle(
                title = stringResource(id = R.string.schedule_appointment),
                color = AppTheme.colors.backgroundColor,
                onBack = { onEvent(ScreenEvent.NavigateUpEvent) },
                scrollState = sliderPosition
            )
        }
    ) { paddingValues ->
        if (uiState.isStarting)
            // While the state is still starting, a centred loading page fills the padded area and
            // the list, with its rows, is not composed.
            Box(modifier = Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Center) {
                LoadingPage()
            }
        else {
            LazyColumn(
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(horizontal = AppTheme.dimensions.screenHorizontalPadding),
                state = listState,
            ) {
                // The four rows in this order: the slot's details, the reason and language fields,
                // the message, the confirm button.
                item { with(ConfirmationItemContent(uiState)) { invoke() } }
                // The row gets both sheet flags, which is how it can open the reason or language
                // sheet.
                item { ConfirmationActionsItem(uiState, selectedReason, selectedLanguage).invoke(this) }
                item { ConfirmationBannerItem(uiState, onEvent).invoke(this) }
                item { ConfirmationButtonItem(uiState, onEvent).invoke(this) }
            }
        }

        // The sheets sit outside the loading branch, so a sheet whose flag is already true still
        // shows while isStarting is true.
        if (selectedReason.value) SelectionBottomSheet(
            onDismissRequest = { selectedReason.value = false },
            title = stringResource(id = R.string.schedule_appointment_reason),
            subtitle = stringResource(id = R.string.schedule_appointment_reason_placeholder),
        ) {
            // Adds one item per reason in list order. Each item also gets the flag, along with the
            // state and onEvent.
            uiState.reasons.forEach { ReasonSelectionItem(uiState, onEvent, selectedReason).invoke(it) }
        }

        if (selectedLanguage.value) SelectionBottomSheet(
            onDismissRequest = { selectedLanguage.value = false },
            title = stringResource(id = R.string.schedule_appointment_language),
            subtitle = stringResource(id = R.string.schedule_appointment_language_placeholder),
        ) {
            // Same pattern as the reason sheet, but this sheet's items are built through content
            // rather than invoke.
            uiState.languages.forEach { LanguageSelectorLambda(uiState, onEvent, selectedLanguage).content(it) }
        }
    }
}

/**
 * A required-field label sits above a full-width dropdown whose open state is owned by the caller
 * through expanded and onExpandedChange. A null language is passed to the field unchanged.
 */
@Composable
fun AppointmentLanguageField(
    expanded: Boolean,
    language: String?,
    onExpandedChange: (Boolean) -> Unit
) {
    Column {
        FieldLabel(text = stringResource(id = R.string.schedule_appointment_language), isRequired = true)
        DropdownTextField(
            value = language,
            expanded = expanded,
            onExpandedChange = onExpandedChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = stringResource(id = R.string.schedule_appointment_language_placeholder),
            colors = DropdownDefaults.filledColors(containerColor = AppTheme.colors.backgroundColor)
        )
    }
}

/**
 * Mirrors AppointmentLanguageField but uses the reason strings. A null reason is passed to the
 * dropdown unchanged.
 */
@Composable
fun AppointmentReasonField(
    expanded: Boolean,
    reason: String?,
    onExpandedChange: (Boolean) -> Unit
) {
    Column {
        FieldLabel(text = stringResource(id = R.string.schedule_appointment_reason), isRequired = true)
        DropdownTextField(
            value = reason,
            expanded = expanded,
            onExpandedChange = onExpandedChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = stringResource(id = R.string.schedule_appointment_reason_placeholder),
            colors = DropdownDefaults.filledColors(containerColor = AppTheme.colors.backgroundColor)
        )
    }
}

/**
 * Every parameter has a default, so calling it with no arguments gives both fields with null
 * values, collapsed, and with callbacks that do nothing.
 */
@Composable
fun AppointmentPreferenceFields(
    reason: ScheduleAppointmentConfirmationUiState.ReasonUiState? = null,
    language: ScheduleAppointmentConfirmationUiState.LanguageUiState? = null,
    reasonExpanded: Boolean = false,
    languageExpanded: Boolean = false,
    modifier: Modifier = Modifier,
    onReasonExpandedChange: (Boolean) -> Unit = {},
    onLanguageExpandedChange: (Boolean) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingM)
    ) {
        // Only displayName reaches the field, so a null reason state becomes a null value. The
        // reason field is placed above the language field, with spacingM between them.
        AppointmentReasonField(
            expanded = reasonExpanded,
            reason = reason?.displayName,
            onExpandedChange = onReasonExpandedChange
        )
        AppointmentLanguageField(
            expanded = languageExpanded,
            language = language?.displayName,
            onExpandedChange = onLanguageExpandedChange
        )
    }
}

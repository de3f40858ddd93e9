package appointment.confirmation.screen

import analytics.TrackScreenView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import form.DropdownField
import form.DropdownFieldDefaults
import form.FieldTitle
import app.dialog.ItemListLambda
import loading.LoadingPage
import scroll.scrollProgress
import sheet.SelectionBottomSheet
import app.theme.AppTheme
import toolbar.TitleTopBar
import ui.state2.rememberFloatStateHolder

@Composable
fun ScheduleAppointmentConfirmationScreen(
    uiState: ScheduleAppointmentConfirmationUiState,
    onEvent: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Shared with the top bar as its scroll state; only the effect below writes to it.
    val sliderPosition = rememberFloatStateHolder()
    val listState = rememberLazyListState()
    val isInspectionMode = LocalInspectionMode.current
    // True while the reason sheet is open. It is saveable, so an open sheet stays open when the
    // activity is recreated.
    val selectedReason = rememberSaveable { mutableStateOf(false) }
    // Same as above, for the language sheet.
    val selectedLanguage = rememberSaveable { mutableStateOf(false) }
    TrackScreenView(VisitScreenSentAppointmentRequest)
    // This is read during composition so the effect below is keyed on it and restarts whenever the
    // scroll progress changes.
    val progressBarValue = listState.scrollProgress()
    // Previews skip syncing the top bar with the list scroll
    LaunchedEffect(key1 = progressBarValue, block = {
        if (!isInspectionMode) sliderPosition.progress = listState.scrollProgress()
    })
    Scaffold(
        modifier = modifier,
        topBar = {
            TitleTopBar(
                title = stringResource(id = 2132018499),
                color = AppTheme.colors.backgroundColor,
                onBackClick = { onEvent(ScreenEvent.Back) },
                scrollState = sliderPosition
            )
        }
    ) { paddingValues ->
        if (uiState.isStarting)
            Box(modifier = modifier, contentAlignment = Alignment.Center) {
                LoadingPage()
            }
        else {
            // The scaffold padding keeps the first items clear of the top bar.
            LazyColumn(
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(horizontal = AppTheme.dimensions.screenHorizontalPadding),
                state = listState,
                content = ItemListLambda(uiState, selectedReason, selectedLanguage, onEvent)
            )
        }

        // This sits outside the loading branch, so the sheet can show while isStarting is true.
        // Dismissing clears the flag, which removes the sheet from composition.
        if (selectedReason.value) SelectionBottomSheet(
            onDismissRequest = { selectedReason.value = false },
            title = stringResource(id = 2132018505),
            subtitle = stringResource(id = 2132018506),
            options = uiState.reasonOptions,
            optionLabel = { it.text },
            content = { ReasonSelectionItem(uiState, onEvent, selectedReason) }
        )

        // Mirrors the reason sheet. Its title and subtitle use the same resources as
        // AppointmentLanguageField.
        if (selectedLanguage.value) SelectionBottomSheet(
            onDismissRequest = { selectedLanguage.value = false },
            title = stringResource(id = 2132018503),
            subtitle = stringResource(id = 2132018504),
            options = uiState.languageOptions,
            optionLabel = { it.text },
            content = { LanguageSelectorLambda(uiState, onEvent, selectedLanguage) }
        )
    }
}

/**
 * The title and placeholder share resources with the language sheet's title and subtitle, so
 * changing either text changes both places.
 */
@Composable
fun AppointmentLanguageField(
    expanded: Boolean,
    language: String?,
    onExpandedChange: (Boolean) -> Unit
) {
    Column {
        FieldTitle(text = stringResource(id = 2132018503), isRequired = true)
        DropdownField(
            value = language,
            expanded = expanded,
            onExpandedChange = onExpandedChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = stringResource(id = 2132018504),
            colors = DropdownFieldDefaults.colors(containerColor = AppTheme.colors.backgroundColor)
        )
    }
}

/**
 * Same pairing as the language field, here with the reason sheet's title and subtitle.
 */
@Composable
fun AppointmentReasonField(
    expanded: Boolean,
    reason: String?,
    onExpandedChange: (Boolean) -> Unit
) {
    Column {
        FieldTitle(text = stringResource(id = 2132018505), isRequired = true)
        DropdownField(
            value = reason,
            expanded = expanded,
            onExpandedChange = onExpandedChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = stringResource(id = 2132018506),
            colors = DropdownFieldDefaults.colors(containerColor = AppTheme.colors.backgroundColor)
        )
    }
}

/**
 * Every parameter has a default, so this can be composed with no state. A null reason or language
 * passes null text to its field.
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
        // Reason is laid out above language, with spacingM between them.
        AppointmentReasonField(
            expanded = reasonExpanded,
            reason = reason?.text,
            onExpandedChange = onReasonExpandedChange
        )
        AppointmentLanguageField(
            expanded = languageExpanded,
            language = language?.text,
            onExpandedChange = onLanguageExpandedChange
        )
    }
}

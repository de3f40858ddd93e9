/*
 * Builds the sign-up name step: a name input, an optional "how did you find us" picker and, when
 * the state carries one, an invite-code input, above a Next button. Data flows down from
 * SignUpPatientUiState.NameUiState, and every user change flows back up as a BrandFormEvent
 * through onIntent. None of these composables stores the entered values itself. The only state
 * kept locally is whether the source sheet is open, held in SignUpNameScreen and toggled by the
 * dropdown field and the sheet's dismiss. Source items become display text through
 * validationMessage, which both the dropdown and the sheet's rows call with the same partnerName,
 * so the chosen value and the list read the same.
 */
package app.form

import analytics.events.VisitScreenNameInput
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import co.torravel.mivemex.R
import discovery.BrandDiscoverySourceItem
import textfield.TextFieldConfig
import textfield.ValidationState
import kotlin.NoWhenBranchMatchedException
import app.ui.support.withInteractionSource
import sheet.SelectionBottomSheet
import app.suggest.ActionButton
import app.suggest.SignUpPatientScaffold
import app.events3.BrandFormEvent
import auth.ui.state.ReferralCodeUiState
import auth.ui.state.SignUpPatientUiState
import app.ui.textfield.DropdownTextField
import app.ui.textfield.TextField
import app.ui.button.AppButton
import app.ui.button.IconPlacement
import auth.ui.state.BrandDiscoverySourceState
import textfield.FieldLabel
import app.theme.AppTheme
import ui.state2.FloatStateHolder
import app.analytics4.TrackEvent

/**
 * Shows the chosen source but offers no selection callback. It only reports open and close
 * requests through onExpandedChange, so the caller owns the expanded flag.
 */
@Composable
fun BrandDiscoverySourceField(
    selectedSourceText: String?,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit
) {
    Column {
        // Marked not required, and SignUpNameScreen enables Next from the name alone, so the step
        // can be finished with no source chosen.
        FieldLabel(
            text = stringResource(R.string.how_did_you_find_us),
            isRequired = false
        )
        // value is null when no source has been chosen yet.
        DropdownTextField(
            value = selectedSourceText,
            expanded = expanded,
            onExpandedChange = onExpandedChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = stringResource(R.string.how_you_found_mivemex)
        )
    }
}

/**
 * Controlled input that passes onValueChange straight through as the change callback and keeps no
 * copy of the value. The caller must feed the new TextFieldValue back, or typing has no visible
 * effect.
 */
@Composable
fun PersonNameField(
    textFieldValue: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    TextField(
        textInputValue = textFieldValue,
        onTextInputValueChange = onValueChange,
        label = stringResource(R.string.patient_sign_up_basic_name_placeholder),
        placeholder = stringResource(R.string.patient_sign_up_basic_name_label),
        config = TextFieldConfig.OneLine(
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            keyboardAction = KeyboardActions(
                onDone = { keyboardController?.hide() }
            ),
            autofillTypes = listOf(AutofillType.PersonFullName)
        )
    )
}

/**
 * Renders the invite-code input from ReferralCodeUiState. The shown text comes only from
 * state.textFieldValue, and edits leave through onReferralCodeChanged.
 */
@Composable
fun AddressField(
    state: ReferralCodeUiState,
    onReferralCodeChanged: (TextFieldValue) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Only the Invalid display status shows the error message. Every other status passes null, so
    // no error is drawn.
    TextField(
        textInputValue = state.textFieldValue,
        onTextInputValueChange = onReferralCodeChanged,
        placeholder = stringResource(R.string.invite_code),
        label = stringResource(R.string.invite_code),
        validationState = if (state.displayStatus == ReferralCodeUiState.ReferralCodeDisplayStatus.Invalid) {
            ValidationState.Error(stringResource(R.string.the_provided_code_is_invalid))
        } else {
            null
        },
        config = TextFieldConfig.OneLine(
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardAction = KeyboardActions(
                onDone = { keyboardController?.hide() }
            )
        )
    )
}

/**
 * Lists every entry of uiState.brandDiscoverySources in list order, each labelled through
 * validationMessage. A tap turns the item into a state, sends OnBrandDiscoverySourceChange, then
 * calls onDismissRequest, so the event goes out before the parent closes the sheet. listState
 * defaults to a remembered state, and a caller may pass its own.
 */
@Composable
fun BrandDiscoverySourceSheet(
    onDismissRequest: () -> Unit,
    title: String,
    partnerName: String,
    uiState: SignUpPatientUiState.NameUiState,
    onIntent: (BrandFormEvent) -> Unit,
    listState: LazyListState = rememberLazyListState()
) {
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    val spacingPx = with(density) { AppTheme.dimensions.spacingM.toPx() }
    // Selection made inside the sheet, reset whenever the ui state's selection changes
    val selectedSource = uiState.selectedBrandDiscoverySource
    val selectedSourceState = remember(selectedSource) {
        mutableStateOf(selectedSource)
    }
    // With an empty list the LazyColumn has no rows.
    val brandDiscoverySources = uiState.brandDiscoverySources

    SelectionBottomSheet(
        onDismissRequest = onDismissRequest,
        title = title
    ) {
        // Each row maps the OTHER item to BrandDiscoverySourceState.Other() with no argument and
        // every other item to FromList(item). For example, tapping the item with ordinal 0 sends
        // FromList of that item.
        LazyColumn(
            modifier = Modifier.withInteractionSource(),
            state = listState,
            contentPadding = PaddingValues(
                bottom = AppTheme.dimensions.spacingS,
                start = AppTheme.dimensions.spacingS,
                end = AppTheme.dimensions.spacingS
            ),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingS)
        ) {
            // One row a source; picking one sends it and closes the sheet.
            items(brandDiscoverySources) { source ->
                AppButton(
                    text = validationMessage(source, partnerName),
                    iconPlacement = IconPlacement.NONE,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        val picked = if (source == BrandDiscoverySourceItem.OTHER) BrandDiscoverySourceState.Other()
                        else BrandDiscoverySourceState.FromList(source)
                        selectedSourceState.value = picked
                        onIntent(BrandFormEvent.OnBrandDiscoverySourceChange(picked))
                        onDismissRequest()
                    },
                )
            }
        }
    }
}

/**
 * Screen entry point. It reads everything from uiState and reports all edits via onIntent, holding
 * only the showSheet flag itself.
 */
@Composable
fun SignUpNameScreen(
    modifier: Modifier = Modifier,
    uiState: SignUpPatientUiState.NameUiState,
    partnerName: String,
    onIntent: (BrandFormEvent) -> Unit,
    topNavState: FloatStateHolder
) {
    // Recomputed only when textFieldValue changes. A name of only spaces, such as "  ", counts as
    // blank and keeps Next disabled.
    val isNextButtonEnabled = remember(uiState.textFieldValue) {
        uiState.textFieldValue.text.isNotBlank()
    }

    // Whether the brand discovery source sheet is shown
    val showSheet = rememberSaveable { mutableStateOf(false) }

    TrackEvent(VisitScreenNameInput)

    // onClick checks isNextButtonEnabled again, so OnNext is sent only for a non-blank name even
    // if a click reaches the handler. The button's loading look follows uiState.isLoading.
    SignUpPatientScaffold(
        bottomButton = {
            ActionButton(
                loading = uiState.isLoading,
                text = stringResource(R.string.next),
                onClick = {
                    if (isNextButtonEnabled) onIntent(BrandFormEvent.OnNext)
                },
                enabled = isNextButtonEnabled
            )
        },
        modifier = modifier,
        topNavState = topNavState,
        content = {
            item {
                // All fields sit inside one item, spaced by spacingL, so they scroll as a single
                // block.
                Column(
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingL)
                ) {
                    SignUpNameTitle()
                    PersonNameField(
                        textFieldValue = uiState.textFieldValue,
                        onValueChange = { onIntent(BrandFormEvent.OnNameChange(it)) }
                    )
                    // Null when nothing has been chosen; selectedSourceText is then null as well.
                    // A chosen source gets the same text its sheet row showed. For example,
                    // ordinal 3 gives the marketplace-search string filled with partnerName.
                    val selectedSource = uiState.selectedBrandDiscoverySource?.brandDiscoverySource
                    val selectedSourceText = if (selectedSource != null) {
                        validationMessage(selectedSource, partnerName)
                    } else {
                        null
                    }
                    // Opening the dropdown only flips showSheet; the actual choice is made in the
                    // sheet composed below.
                    BrandDiscoverySourceField(
                        selectedSourceText = selectedSourceText,
                        expanded = showSheet.value,
                        onExpandedChange = { showSheet.value = it }
                    )
                    // The invite-code field appears only when the state carries a
                    // ReferralCodeUiState; null leaves it out entirely.
                    uiState.referralCodeUiState?.let { referralCodeState ->
                        AddressField(
                            state = referralCodeState,
                            onReferralCodeChanged = { onIntent(BrandFormEvent.OnReferralCodeChange(it)) }
                        )
                    }
                    // The sheet is composed only while showSheet is true. Dismissing it or tapping
                    // a row sets the flag back to false. The sheet receives the whole uiState, so
                    // its sources and selection come from the same state as the form above it.
                    if (showSheet.value) {
                        BrandDiscoverySourceSheet(
                            title = stringResource(R.string.how_did_you_find_us),
                            onDismissRequest = { showSheet.value = false },
                            partnerName = partnerName,
                            uiState = uiState,
                            onIntent = onIntent
                        )
                    }
                }
            }
        }
    )
}

/**
 * Heading above the name field, using the theme's large title style and primary text color.
 */
@Composable
fun SignUpNameTitle() {
    Text(
        text = stringResource(R.string.patient_sign_up_basic_title),
        style = AppTheme.typography.title.large,
        color = AppTheme.colors.textPrimary
    )
}

/**
 * Picks the display text by enum ordinal, not by entry name. Reordering or inserting
 * BrandDiscoverySourceItem entries therefore changes which string each item shows. Ordinals 0 to
 * 10 each have a string. Any larger ordinal reaches else and throws NoWhenBranchMatchedException
 * during composition, in both the dropdown and the sheet.
 */
@Composable
fun validationMessage(
    source: BrandDiscoverySourceItem,
    partnerName: String
): String {
    // The fourth and fifth sources include the partner name in their text
    return when (source.ordinal) {
        0 -> stringResource(R.string.brand_discovery_source_search_engines)
        1 -> stringResource(R.string.brand_discovery_source_blog_news)
        2 -> stringResource(R.string.brand_discovery_source_marketplace)
        // partnerName fills the format argument of this string.
        3 -> stringResource(R.string.brand_discovery_source_marketplace_search, partnerName)
        // This string also takes partnerName as its format argument.
        4 -> stringResource(R.string.brand_discovery_source_marketplace_found, partnerName)
        5 -> stringResource(R.string.brand_discovery_source_ads)
        6 -> stringResource(R.string.brand_discovery_source_social_media)
        7 -> stringResource(R.string.brand_discovery_source_referral)
        8 -> stringResource(R.string.brand_discovery_source_webinar)
        9 -> stringResource(R.string.brand_discovery_source_event)
        10 -> stringResource(R.string.patient_sign_up_company_department_other)
        else -> throw NoWhenBranchMatchedException()
    }
}

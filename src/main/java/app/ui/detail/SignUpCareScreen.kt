/*
 * Renders the Mivemex Care sign-up screen: a title bar that follows the list scroll, a Next button
 * at the bottom, and either a loading spinner or a list with a company field and a work email
 * field. One remembered visibility flag is handed to the company field, the email field and the
 * dialog rows. Any of them may open or close the company selection dialog through it. Edits,
 * selections and submits leave as LoginEvent values through onIntent, and the screen redraws from
 * the uiState that comes back.
 */
package app.ui.detail

import analytics.events.AnalyticsScreen
import app.analytics4.TrackEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import co.torravel.mivemex.R
import app.actionmenu.PageWithTitle
import app.suggest.showSelectionDialog
import app.theme.AppTheme
import app.ui.button.IconPlacement
import app.ui.button.Button
import app.ui.progress.CircularProgressIndicator
import app.ui.scroll.currentOffset
import ui.state2.rememberFloatStateHolder
import app.ui.textfield.DropdownTextField
import textfield.FieldLabel
import login.event.LoginEvent
import signup.SignUpMivemexCareUiState

@Composable
internal fun SignUpTextField(
    isExpanded: Boolean,
    label: String?,
    onClick: (Boolean) -> Unit,
) {
    Column {
        FieldLabel(
            text = stringResource(id = R.string.patient_sign_up_company_label),
            isRequired = true,
        )
        DropdownTextField(
            value = label,
            expanded = isExpanded,
            onExpandedChange = onClick,
            modifier = Modifier.fillMaxWidth(),
            placeholder = stringResource(id = R.string.sign_up_care_company_placeholder),
        )
    }
}

@Composable
internal fun SignUpCareScreen(
    uiState: SignUpMivemexCareUiState,
    onIntent: (LoginEvent) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Reading currentOffset during composition makes offset a key of the effect below, so each
    // scroll change starts the effect again.
    val scrollOffset = rememberFloatStateHolder()
    val listState = rememberLazyListState()
    val offset = listState.currentOffset

    // Keeps the top bar in sync with the list scroll position
    LaunchedEffect(offset) {
        scrollOffset.setValue(listState.currentOffset)
    }

    // The zero contentWindowInsets keep the scaffold from adding system bar insets to
    // innerPadding. Next is enabled only when starting is over, the email is valid and a company
    // code is set. For example, a valid email with no company leaves it disabled.
    Scaffold(
        modifier = modifier,
        topBar = {
            PageWithTitle(
                title = stringResource(id = R.string.mivemex_care),
                color = Color.White,
                onBack = onBack,
                scrollState = scrollOffset,
            )
        },
        bottomBar = {
            Button(
                text = stringResource(id = R.string.next),
                iconPlacement = IconPlacement.AFTER,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = AppTheme.dimensions.screenPadding,
                        end = AppTheme.dimensions.screenPadding,
                        bottom = AppTheme.dimensions.screenPadding,
                    ),
                enabled = !uiState.isStarting && uiState.emailState.isEmailValid() && uiState.selectedMivemexCareCompanyCode != null,
                loading = uiState.isSubmitting,
                iconRes = R.drawable.ic_arrow_forward,
                onClick = { onIntent(LoginEvent.Submit) },
            )
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { innerPadding ->
        val isCompanyListDialogVisible = remember { mutableStateOf(false) }
        val isCompanyListExpanded = remember { mutableStateOf(false) }

        // Records the SignUpCare screen for analytics from inside the scaffold content.
        TrackEvent(AnalyticsScreen.SignUpCare)

        val isStarting = uiState.isStarting

        // While starting, only the spinner is composed. The list and the dialog are absent, and
        // Next stays disabled.
        if (isStarting) {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        } else {
            val companies = uiState.mivemexCareCompanies
            val selectedCode = uiState.selectedMivemexCareCompanyCode
            // Runs again only when the company list or the selected code changes. It yields null
            // when no code is set or no company matches that code, and the field then shows its
            // placeholder.
            val selectedCompanyName = remember(companies, selectedCode) {
                companies.find { it.code == selectedCode }?.name
            }

            Box(
                modifier = Modifier.padding(innerPadding),
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(
                        vertical = AppTheme.dimensions.itemSpacing,
                        horizontal = AppTheme.dimensions.screenPadding,
                    ),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.itemSpacing),
                ) {
                    // The dialog visibility flag serves as this field's expanded state, so opening
                    // the dropdown shows the company dialog.
                    item(content = signUpFieldItem(selectedCompanyName, isCompanyListDialogVisible))
                    // The same flag lets the email keyboard's search action open the dialog.
                    item(content = SignUpSearchItem(uiState, onIntent, isCompanyListDialogVisible))
                }

                // The dialog is composed only while the flag is true. Because onDismiss and the
                // row callbacks only clear the flag, hiding the dialog removes it from
                // composition.
                if (isCompanyListDialogVisible.value) {
                    val onDismiss = remember { { isCompanyListDialogVisible.value = false } }
                    // The search trims the query and then matches it as a case-insensitive
                    // substring of the name. For example, the query " lab " becomes "lab" and
                    // matches "Lab Corp". An empty query matches every company.
                    showSelectionDialog(
                        onDismissRequest = onDismiss,
                        title = stringResource(id = R.string.patient_sign_up_company_label),
                        placeholder = stringResource(id = R.string.sign_up_care_company_placeholder),
                        items = uiState.mivemexCareCompanies,
                        searchPredicate = { company, query -> company.name.contains(query.trim(), ignoreCase = true) },
                        itemContent = CompanyListItem(uiState, onIntent, isCompanyListDialogVisible),
                    )
                }
            }
        }
    }
}

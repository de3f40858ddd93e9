/*
 * Renders a consent settings page: a header with a back action over a scrolling list with one
 * switch group per consent entry. ConsentScreen maps each SelsaRoUiState to a title string. It
 * hands ConsentSection the accepted flag plus callbacks bound to that entry's id. ConsentSection
 * draws a switch and a button and keeps no state of its own.
 */
package app.consent.ui2

import app.actionmenu.PageWithTitle
import app.actionmenu.ToolbarContent
import app.consent.model.SelsaRoUiState
import app.theme.AppTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import util.ActionButton
import util.Spacer
import util.SwitchGroup
import util.SwitchItem
import co.torravel.mivemex.R

/**
 * Holds no state: toggles and clicks leave only through the two callbacks, and the displayed
 * switch follows patientConsents as passed in.
 */
@Composable
fun ConsentScreen(
    modifier: Modifier = Modifier,
    onNavigateUp: () -> Unit,
    patientConsents: List<SelsaRoUiState>,
    onConsentUpdated: (id: Int, isAccepted: Boolean) -> Unit,
    onConsentClicked: (id: Int) -> Unit,
) {
    Column(modifier = modifier) {
        // The page title goes to PageWithTitle, while the toolbar content itself gets a null title
        // and no close icon.
        PageWithTitle(
            title = stringResource(R.string.preference_patient_consents_title),
            onBack = onNavigateUp,
            topContent = ToolbarContent.TitleWithIcon(
                title = null,
                showClose = false,
            )
        )
        // Takes the full available size below the header, with spacingS between consecutive
        // sections.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = AppTheme.dimensions.spacingM,
                    bottom = AppTheme.dimensions.layoutM
                ),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingS)
        ) {
            // No key is given, so items are identified by position, and an empty list shows only
            // the header.
            items(patientConsents) { consent ->
                // Unknown consent types fall back to an empty title
                val categoryRes = when (consent.selsaRoTypeId) {
                    0 -> R.string.enum_patient_consent_export_health_data
                    1 -> R.string.enum_patient_consent_export_marketing_data
                    else -> null
                }
                // stringResource is called only when an id matched, and it runs inside
                // composition.
                val category = categoryRes?.let { stringResource(it) } ?: ""

                // Both callbacks report selsaRoTypeId rather than the list index, so the
                // caller can match the change to its own data.
                ConsentSection(
                    modifier = Modifier.fillMaxWidth(),
                    category = category,
                    enabled = consent.isAccepted,
                    onConsentUpdated = {
                        onConsentUpdated(consent.selsaRoTypeId, it)
                    },
                    onClick = {
                        onConsentClicked(consent.selsaRoTypeId)
                    },
                )
            }
        }
    }
}

/**
 * Expression-bodied, so the function returns whatever SwitchGroup returns. Only the group receives
 * the passed modifier.
 */
@Composable
fun ConsentSection(
    modifier: Modifier,
    category: String,
    enabled: Boolean,
    onConsentUpdated: (Boolean) -> Unit,
    onClick: () -> Unit,
) = SwitchGroup(
    title = category,
    modifier = modifier,
) {
    // checked mirrors enabled, and the new value goes straight to onConsentUpdated. For example,
    // an entry with isAccepted false that is toggled reports false→true upward.
    SwitchItem(
        label = stringResource(R.string.preference_patient_consent_grant),
        checked = enabled,
        onCheckedChange = onConsentUpdated,
        modifier = Modifier.fillMaxWidth()
    )
    // Separates the switch from the terms button inside the group.
    Spacer(modifier = Modifier.fillMaxWidth())
    // Clicks report upward through onClick whatever the switch's current state is.
    ActionButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.preference_patient_consent_read_terms),
        onClick = onClick
    )
}

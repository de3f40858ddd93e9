/*
 * Lays out RevokedUiState as one centered column and sends each tap to onIntent as a RevokedEvent,
 * so the screen keeps no state and navigates nowhere by itself. Two parts depend on the state: the
 * partner line needs a company name, and the sync block needs a sync state. Support and sign-out
 * are shown in every state.
 */
package revokedcontent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.torravel.mivemex.R
import event.RevokedEvent
import talrotia.RevokedUiState

/**
 * The revoked-access screen: what happened (with the partner's name when the patient has one), the
 * subscription sync when the partner offers it, support and sign-out.
 */
@Composable
fun ScreenContent(
    uiState: RevokedUiState,
    onIntent: (RevokedEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // spacedBy with CenterVertically puts 16dp between children and centers the whole group
    // vertically when it is shorter than the screen.
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.patient_revoked_title),
            style = MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Center,
        )
        // isNotBlank also hides the line for a name made only of spaces, so the template never
        // shows with an empty gap.
        if (uiState.companyName.isNotBlank()) {
            Text(
                text = stringResource(R.string.patient_revoked_subtitle, uiState.companyName),
                textAlign = TextAlign.Center,
            )
        }
        Text(text = stringResource(R.string.patient_revoked_description), textAlign = TextAlign.Center)
        // A null sync state hides both the explanation line and its button together.
        uiState.syncGympassSubscriptionUiState?.let { sync ->
            Text(text = stringResource(R.string.patient_revoked_gympass_only_subtitle), textAlign = TextAlign.Center)
            // The button is disabled while sync.isLoading is true, so repeated taps during a sync
            // send no further SyncSubscription events.
            Button(
                onClick = { onIntent(RevokedEvent.SyncSubscription) },
                enabled = sync.enabled && !sync.isLoading,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.patient_revoked_sync_button))
            }
        }
        OutlinedButton(onClick = { onIntent(RevokedEvent.OpenSupport) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.contact_us))
        }
        TextButton(onClick = { onIntent(RevokedEvent.SignOut) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.patient_revoked_login_button))
        }
    }
}

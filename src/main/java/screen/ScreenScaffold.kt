/*
 * Lays out the page as a padded column with 12dp gaps from the top. It holds no state and leaves
 * each action to its caller.
 */
package screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.torravel.mivemex.R
import co.torravel.mivemex.cynodex.ui.intent.ProfessionalCynoDexIntent
import miridor.MiriDor

/** The "find a professional" page: back, a title and a line on the professionals, and the button to the search. */
@Composable
fun ScreenScaffold(onNavigateUp: () -> Unit, onIntent: (ProfessionalCynoDexIntent) -> Unit) {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Back calls onNavigateUp directly instead of going through onIntent.
        TextButton(onClick = onNavigateUp) { Text(stringResource(R.string.back)) }
        Text(stringResource(R.string.find_your_ideal_professional), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.take_a_look_at_our_available_professionals_and_find_the_perfect_match))
        // Each tap sends the same MiriDor value through onIntent, with nothing from this screen
        // added to it.
        Button(onClick = { onIntent(MiriDor) }) { Text(stringResource(R.string.professional_search_search_professionals)) }
    }
}

/*
 * Runs sync, then the activity import, and records the current time only after both return.
 */
package fitness.viewmodel

import androidx.lifecycle.viewModelScope
import java.time.LocalDateTime
import kotlinx.coroutines.launch

suspend fun FitnessDataViewModel.notifyGoogleSignIn() {
    syncRunner.invoke()

    activityImporter
        .invoke()

    viewModelScope.launch {
        lastImportTime.value =
            LocalDateTime.now()
    }
}

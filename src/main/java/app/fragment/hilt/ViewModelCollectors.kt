/*
 * Launches the seven collectors as separate coroutines in the given scope, because a sequential
 * call would wait for the previous collector to finish; cancelling the scope stops all of them.
 */
package app.fragment.hilt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ViewModelCollectors(
    private val scope: CoroutineScope,
    private val fragment: PatientsFragment,
) {
    fun start() {
        scope.launch { ItemsCollector(fragment).collect() }
        scope.launch { RefreshCollector(fragment).collect() }
        scope.launch { ProgressCollector(fragment).collect() }
        scope.launch { CancelCollector(fragment).collect() }
        scope.launch { LoadStatesCollector(fragment).collect() }
        scope.launch { PatientOpenCollector(fragment).collect() }
        scope.launch { ErrorCollector(fragment).collect() }
    }
}

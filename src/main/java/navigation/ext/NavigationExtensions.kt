/*
 * NavController helpers for back-stack results and guarded navigation. setResult writes into the
 * current entry's saved state, while both getters expose the previous entry's saved-state LiveData
 * as a Flow. Each helper does nothing, or returns null, when the entry it needs is absent.
 */
package navigation.ext

import androidx.lifecycle.asFlow
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import kotlinx.coroutines.flow.Flow

fun NavController.setResult(key: String, value: Boolean?) {
    currentBackStackEntry?.savedStateHandle?.set(key, value)
}

fun NavController.getMeasurementCreatedResult(): Flow<Boolean?>? =
    previousBackStackEntry?.savedStateHandle?.getLiveData<Boolean?>("result_measurement_created")
        ?.asFlow()

fun <T> NavController.getResultFlow(key: String): Flow<T?>? =
    previousBackStackEntry?.savedStateHandle?.getLiveData<T?>(key)?.asFlow()

// Navigates only when the action is known to the current destination and its target exists in the graph
fun NavController.popBackStackTo(args: NavDirections) {
    val destination = currentDestination ?: return
    val action = destination.getAction(args.actionId) ?: return
    // A destination that is itself a NavGraph is searched directly; any other destination is
    // looked up through its parent graph.
    val graph = destination as? NavGraph ?: destination.parent
    val graphDestinationId = action.destinationId
    // A destination id of 0 or a target missing from the graph makes the call return quietly
    // without navigating.
    if (graphDestinationId != 0 && graph != null && graph.findNode(graphDestinationId) != null) {
        navigate(args)
    }
}

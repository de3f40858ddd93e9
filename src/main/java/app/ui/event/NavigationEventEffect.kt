package app.ui.event

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Runs a navigation event once: unlike EventEffect it marks the event consumed before the action
 * runs, so a navigation that leaves the screen is not repeated when the screen comes back.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun <T> NavigationEventEffect(
	event: ConsumableEvent<T>,
	onConsumed: () -> Unit,
	action: suspend (T) -> Unit,
) {
	LaunchedEffect(event) {
		NavigationEventEffectAction(event as ConsumableEvent<Any?>, onConsumed) { action(it as T) }()
	}
}

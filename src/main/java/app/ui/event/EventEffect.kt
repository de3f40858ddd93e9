/*
 * Runs action for a triggered event, then onConsumed; the effect is keyed on the event, so a new
 * event cancels an unfinished action and skips onConsumed.
 */
package app.ui.event

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
public fun EventEffect(
	event: Event,
	onConsumed: () -> Unit,
	action: suspend () -> Unit,
) {
	LaunchedEffect(event) {
		if (event == Event.Triggered) {
			action()
			onConsumed()
		}
	}
}

@Composable
public fun <T> EventEffect(
	event: ConsumableEvent<T>,
	onConsumed: () -> Unit,
	action: suspend (T) -> Unit,
) {
	LaunchedEffect(event) {
		if (event is TriggeredEvent<T>) {
			action(event.value)
			onConsumed()
		}
	}
}

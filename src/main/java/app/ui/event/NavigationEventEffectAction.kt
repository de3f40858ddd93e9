package app.ui.event

public class NavigationEventEffectAction constructor(
	private val event: ConsumableEvent<Any?>,
	private val onConsumed: () -> Unit,
	private val action: suspend (Any?) -> Unit,
) {

	// The event is marked as consumed before the action runs.
	public suspend operator fun invoke() {
		// Consuming first means a cancelled or failing action is not run again.
		if (event is TriggeredEvent<Any?>) {
			onConsumed()
			action(event.value)
		}
	}
}

package app.ui.event

/**
 * An event held in UI state with a value: TriggeredEvent until the screen has handled it, then
 * ConsumedEvent.
 */
sealed interface ConsumableEvent<T>

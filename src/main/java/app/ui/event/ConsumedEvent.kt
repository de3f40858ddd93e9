/*
 * Valueless ConsumableEvent state; EventEffect ignores it and acts only on TriggeredEvent.
 */
package app.ui.event

class ConsumedEvent<T> : ConsumableEvent<T> {
	override fun toString(): String {
		return "consumed"
	}
}

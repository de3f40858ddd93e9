/*
 * ConsumableEvent carrying a value that EventEffect passes to its action.
 */
package app.ui.event

class TriggeredEvent<T>(
	val value: T,
) : ConsumableEvent<T> {
	override fun toString(): String {
		return "triggered($value)"
	}
}

/*
 * Two-state signal with no payload; EventEffect runs its action only for Triggered.
 */
package app.ui.event

public sealed interface Event {
	public object Consumed : Event {
		override fun toString(): String {
			return "consumed"
		}
	}

	public object Triggered : Event {
		override fun toString(): String {
			return "triggered"
		}
	}
}

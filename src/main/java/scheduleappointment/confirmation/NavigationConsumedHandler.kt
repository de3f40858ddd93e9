/*
 * Wraps a plain callback as a suspending action, calling it once per invoke.
 */
package scheduleappointment.confirmation

internal class NavigationConsumedHandler(
  private val onConsumed: () -> Unit,
) : suspend () -> Unit {
  override suspend fun invoke() {
    onConsumed()
  }
}

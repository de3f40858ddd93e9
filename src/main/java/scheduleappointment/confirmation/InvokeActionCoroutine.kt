/*
 * Calls the action once and directly; nothing inside suspends.
 */
package scheduleappointment.confirmation

suspend fun invokeActionCoroutine(
    action: () -> Unit
) = action()

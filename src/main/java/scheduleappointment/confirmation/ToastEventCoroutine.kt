/*
 * Hands the UiText straight to toastHandler, with no formatting or queueing here.
 */
package scheduleappointment.confirmation

import co.torravel.mivemex.common.ui.text.UiText

suspend fun toastEventCoroutine(
    event: UiText,
    toastHandler: (UiText) -> Unit
) = toastHandler(event)

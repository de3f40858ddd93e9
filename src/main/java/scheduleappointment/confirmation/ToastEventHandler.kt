/*
 * Passes each toast text from a suspending event action straight to the onToast callback.
 */
package scheduleappointment.confirmation

import co.torravel.mivemex.common.ui.text.UiText

internal class ToastEventHandler(
  private val onToast: (UiText) -> Unit,
) : suspend (UiText) -> Unit {
  override suspend fun invoke(value: UiText) {
    onToast(value)
  }
}

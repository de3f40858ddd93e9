/*
 * Acts as the coroutine exception handler for the photo pick work, holding the same activity,
 * progress flag and temp name reference that handlePhotoPicked updates. On a failure it logs the
 * error, shows a default error snackbar, restores the input area on the main thread, and deletes
 * the pending cache file if a save was underway.
 */
package app.conversation.injection

import androidx.lifecycle.lifecycleScope
import app.logging.logUnexpectedError
import co.torravel.mivemex.R
import co.torravel.mivemex.conversation.view.ui.patient.PatientConversationActivity
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keyed by CoroutineExceptionHandler, so an instance placed in a launch context is picked up as
 * that coroutine's exception handler.
 */
class PhotoPickErrorHandler(
  val activity: PatientConversationActivity,
  val progress: BooleanRef,
  val tempNameRef: ObjectRef<String>,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
  override fun handleException(
    context: CoroutineContext,
    exception: Throwable,
  ) {
    val host = activity
    host.getViewModel()
    logUnexpectedError(exception)
    host.showErrorSnackbar(R.string.error_default)
    // The restore runs in a new coroutine on the main dispatcher because handleException can be
    // called from the failing coroutine's thread.
    host.lifecycleScope.launch(Dispatchers.Main) {
      host.onMessageTextChanged(host.getMessageInput().text.toString())
      host.hideProgress()
      host.refreshInputArea()
      host.setAttachEnabled(true)
      host.setSendEnabled(true)
      host.isSendingPhoto = false
      host.updateSendButton()
    }
    // A file was still being cached when the failure happened: remove it
    if (progress.element) host.deleteCacheFileUseCase.execute(tempNameRef.element)
  }
}

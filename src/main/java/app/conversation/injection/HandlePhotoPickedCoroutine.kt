/*
 * Turns a photo pick result into cached image files, sends each one as an image message through
 * the patient conversation activity, and then restores the activity's input area on the main
 * thread. The caller shares two mutable references with it. progress is true only while a cache
 * write is pending, and tempNameRef holds the cache file name for the next write.
 * PhotoPickErrorHandler holds the same references and reads them if a step throws, so the flag is
 * cleared as soon as each save completes.
 */
package app.conversation.injection

import androidx.core.view.isVisible
import app.intent.Canceled
import app.intent.PhotoPickResult
import app.intent.SuccessBitmap
import app.intent.SuccessFileName
import app.intent.SuccessUri
import app.imaging.BoundedBitmapScaler
import app.imaging.BoundedSampleOptions
import co.torravel.mivemex.conversation.view.ui.patient.PatientConversationActivity
import java.util.UUID
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.rx3.awaitSingle
import kotlinx.coroutines.withContext

/**
 * Declared as a CoroutineScope extension so that ensureActive checks this scope's cancellation.
 * firstOnly is passed on to sendImageMessage; in the URI case only the first image receives it.
 */
suspend fun CoroutineScope.handlePhotoPicked(
  result: PhotoPickResult,
  progress: BooleanRef,
  activity: PatientConversationActivity,
  tempNameRef: ObjectRef<String>,
  firstOnly: Boolean,
) {
  // Canceled sends nothing but still reaches the shared restore block below.
  when (result) {
    is SuccessFileName -> {
      // Set before the save so that, if the save fails, the error handler deletes the partly
      // written file named by tempNameRef.
      progress.element = true
      val file =
        activity.cacheExternalFileUseCase.saveFile(
          result.fileName,
          tempNameRef.element,
          80,
          BoundedSampleOptions(1920.0f, 1080.0f),
        ).awaitSingle()
      // Cleared before sending, so a failure in sendImageMessage leaves the saved file in place
      // instead of deleting it.
      progress.element = false
      // If the scope was cancelled during the save, this throws and no message is sent.
      ensureActive()
      activity.sendImageMessage(file, firstOnly)
    }
    is SuccessUri -> {
      // The URIs are saved and sent one at a time, in order. The spinner view is only touched on
      // the main dispatcher.
      result.uris.forEachIndexed { index, uri ->
        withContext(Dispatchers.Main) { activity.binding.activityPatientConversationCpbProgress.isVisible = true }
        progress.element = true
        val file =
          activity.cacheUriUseCase.saveUri(
            uri,
            tempNameRef.element,
            80,
            BoundedSampleOptions(1920.0f, 1080.0f),
          ).awaitSingle()
        progress.element = false
        // Example: with firstOnly true and three URIs, index 0 passes true, while indexes 1 and 2
        // pass false.
        activity.sendImageMessage(file, firstOnly && index == 0)
        // Each picked image gets its own cache file name
        tempNameRef.element = UUID.randomUUID().toString()
      }
    }
    is SuccessBitmap -> {
      progress.element = true
      // Takes the same name and arguments as the other branches, but scales with
      // BoundedBitmapScaler instead of sample options.
      val file =
        activity.cacheBitmapUseCase.saveBitmap(
          result.bitmap,
          tempNameRef.element,
          80,
          BoundedBitmapScaler(1920.0f, 1080.0f),
        ).awaitSingle()
      progress.element = false
      activity.sendImageMessage(file, firstOnly)
    }
    Canceled -> {}
  }
  // Runs after every branch and repeats, step for step, the restore in PhotoPickErrorHandler,
  // re-enabling attach and send and clearing isSendingPhoto.
  withContext(Dispatchers.Main) {
    activity.onMessageTextChanged(activity.getMessageInput().text.toString())
    activity.hideProgress()
    activity.refreshInputArea()
    activity.setAttachEnabled(true)
    activity.setSendEnabled(true)
    activity.isSendingPhoto = false
    activity.updateSendButton()
  }
}

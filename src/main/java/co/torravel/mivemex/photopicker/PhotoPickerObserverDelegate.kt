/*
 * Shows a dialog that lets the user take a photo or pick one from the gallery, and passes each
 * result to resultCallback. The three launchers are registered on the activity when the object is
 * built. Taking a photo first goes through the permission launcher, which either starts the camera
 * launcher or calls onPermissionDenied. showPickerDialog and onDestroy share the dialog field.
 */
package co.torravel.mivemex.photopicker

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import dialogs.OptionsDialogBuilder
import listeners.IndexedClickListener
import permissions.PermissionRequestContract
import photo.PhotoPickerResult
import photo.PickPhotoContract
import photo.TakePhotoContract

open class PhotoPickerObserverDelegate(
  val activity: AppCompatActivity,
  @StringRes val titleResId: Int,
  fileNameWhenPhotoIsTaken: String,
  val resultCallback: (PhotoPickerResult) -> Unit,
  val onPermissionDenied: () -> Unit
) : DefaultLifecycleObserver {

  sealed class PickerOption(@param:StringRes val labelRes: Int) {
    object GalleryOption : PickerOption(2132017497)
    object CameraOption : PickerOption(2132017520)
  }

  /**
   * Non-null only while a dialog from showPickerDialog may still be open. onDestroy clears it.
   */
  var dialog: AlertDialog? = null

  val permissionLauncher =
      activity.K({
        if (it) {
          // cameraLauncher is declared below this line, but that is fine because this lambda only
          // runs after construction has finished.
          cameraLauncher.launch(null)
        } else {
          onPermissionDenied()
        }
      }, PermissionRequestContract())

  val cameraLauncher =
      activity.K({ resultCallback(it) }, TakePhotoContract(fileNameWhenPhotoIsTaken))

  val galleryLauncher =
      activity.K({ resultCallback(it) }, PickPhotoContract())

  override fun a(owner: LifecycleOwner) = Unit

  override fun onStart(owner: LifecycleOwner) = Unit

  override fun c(owner: LifecycleOwner) = Unit

  fun showPickerDialog() {
    // Returns early while a dialog is still visible, so repeated calls open only one.
    if (dialog?.isShowing == true) return
    val context: Context = activity
    // The camera option is only offered when the device has a camera.
    val hasSystemFeature = context.packageManager.hasSystemFeature("android.hardware.camera.any")
    // The camera comes first when present. With a camera the list is [Camera, Gallery], and
    // without one it is just [Gallery]. The click listener gets this same list.
    val list = ArrayList<PickerOption>()
    if (hasSystemFeature) {
      list.add(PickerOption.CameraOption)
    }
    list.add(PickerOption.GalleryOption)
    val options = list.toList()
    val builder = OptionsDialogBuilder(context, 0)
    builder.setTitle(titleResId)
    builder.setItems(
        options.map { context.getString(it.labelRes) }.toTypedArray(),
        IndexedClickListener(1, this, options)
    )
    dialog = builder.show()
  }

  override fun e(owner: LifecycleOwner) = Unit

  override fun onStop(owner: LifecycleOwner) = Unit

  /**
   * Dismisses and drops the dialog so it doesn't outlive its owner.
   */
  override fun onDestroy(owner: LifecycleOwner) {
    dialog?.dismiss()
    dialog = null
  }
}

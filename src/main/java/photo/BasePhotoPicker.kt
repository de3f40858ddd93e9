/*
 * Shared flow for picking a photo: showSourceDialog lists Camera, only when the device has any
 * camera, and Gallery, then launches the matching launcher a subclass registers. Picked URIs are
 * normalised by onPhotosSelected before they reach onResult. As a lifecycle observer, it dismisses
 * its dialog on destroy.
 */
package photo

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.intent.Canceled
import app.intent.ImageCaptureResult
import app.intent.SuccessUri
import com.google.android.material.dialog.MaterialAlertDialogBuilder

abstract class BasePhotoPicker(
    private val titleResId: Int,
    private val onResult: (ImageCaptureResult) -> Unit,
    private val onCancel: () -> Unit,
    private val maxPhotos: Int?,
    private val onMaxGalleryPhotosExceeded: () -> Unit,
) : DefaultLifecycleObserver {
    private var dialog: AlertDialog? = null

    protected abstract val context: Context

    protected abstract val permissionsLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    protected abstract val galleryLauncher: ActivityResultLauncher<String>

    abstract val cameraLauncher: ActivityResultLauncher<Void?>

    fun showSourceDialog() {
        // Prevents stacking a second dialog on repeated taps.
        if (dialog?.isShowing == true) return

        val hasCamera = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
        // Order matters because the tapped index maps back into this list, so on a device without
        // a camera index 0 is Gallery.
        val availableSources = buildList {
            if (hasCamera) add(PhotoSource.Camera)
            add(PhotoSource.Gallery)
        }
        dialog = MaterialAlertDialogBuilder(context)
            .setTitle(titleResId)
            .setItems(availableSources.map { context.getString(it.labelRes) }.toTypedArray()) { _, which ->
                when (availableSources[which]) {
                    PhotoSource.Camera -> cameraLauncher.launch(null)
                    PhotoSource.Gallery -> galleryLauncher.launch("image/*")
                }
            }.show()
    }

    fun onPhotosSelected(photos: List<Uri>?) {
        if (!photos.isNullOrEmpty()) {
            when {
                // Over the cap, the exceeded callback fires and the first maxPhotos URIs are still
                // delivered. For example, a cap of 3 with 5 picked yields the first 3.
                maxPhotos != null && photos.size > maxPhotos -> {
                    onMaxGalleryPhotosExceeded()
                    onResult(SuccessUri(photos.take(maxPhotos)))
                }

                else -> onResult(SuccessUri(photos))
            }
        } else {
            // Null or empty selections are reported as Canceled.
            onResult(Canceled)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dialog?.dismiss()
        dialog = null
    }
}

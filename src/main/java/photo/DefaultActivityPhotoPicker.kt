/*
 * Concrete ActivityPhotoPicker that forwards all its arguments unchanged and adds no behaviour of
 * its own. It nests an empty PhotoPickerListener interface.
 */
package photo

import androidx.appcompat.app.AppCompatActivity
import app.intent.ImageCaptureResult

class DefaultActivityPhotoPicker(
    activity: AppCompatActivity,
    fileNameWhenPhotoIsTaken: String,
    onResult: (ImageCaptureResult) -> Unit,
    onCancel: () -> Unit,
    maxPhotos: Int?,
    onMaxGalleryPhotosExceeded: () -> Unit,
) : ActivityPhotoPicker(activity, fileNameWhenPhotoIsTaken, onResult, onCancel, maxPhotos, onMaxGalleryPhotosExceeded) {

    interface PhotoPickerListener
}

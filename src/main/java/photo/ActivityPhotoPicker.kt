/*
 * Activity-backed picker that registers its three result launchers on the activity while it is
 * being constructed. Their results are then routed into BasePhotoPicker: gallery and media picks
 * go through onPhotosSelected, and camera results go straight to onResult.
 */
package photo

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.appcompat.app.AppCompatActivity
import app.intent.ImageCaptureContract
import app.intent.ImageCaptureResult
import co.torravel.mivemex.R

open class ActivityPhotoPicker(
    private val activity: AppCompatActivity,
    fileNameWhenPhotoIsTaken: String,
    onResult: (ImageCaptureResult) -> Unit,
    onCancel: () -> Unit,
    maxPhotos: Int?,
    onMaxGalleryPhotosExceeded: () -> Unit,
) : BasePhotoPicker(R.string.select_photo_source, onResult, onCancel, maxPhotos, onMaxGalleryPhotosExceeded) {
    override val context: Context
        get() = activity
    /**
     * Registered at construction, as AndroidX requires before the activity is started. A null uri,
     * which means the user backed out, calls onCancel instead of reporting Canceled.
     */
    override val galleryLauncher: ActivityResultLauncher<String> =
        activity.registerForActivityResult(GetContent()) { uri ->
            if (uri != null) onPhotosSelected(listOf(uri)) else onCancel()
        }
    override val cameraLauncher: ActivityResultLauncher<Void?> =
        activity.registerForActivityResult(ImageCaptureContract(fileNameWhenPhotoIsTaken)) { result -> onResult(result) }
    /**
     * Chooses the contract from maxPhotos: a value above 1 allows multi-select capped at that
     * count, so 4 lets up to four photos be picked. Null, 1 or less falls back to single
     * selection.
     */
    override val permissionsLauncher: ActivityResultLauncher<PickVisualMediaRequest> = run {
        if (maxPhotos != null) {
            val maxPhotos = if (maxPhotos > 1) maxPhotos else null
            if (maxPhotos != null) {
                return@run activity.registerForActivityResult(
                    PickMultipleVisualMedia(maxPhotos),
                ) { uris -> onPhotosSelected(uris) }
            }
        }

        activity.registerForActivityResult(PickVisualMedia()) { uri -> onPhotosSelected(listOfNotNull(uri)) }
    }
}

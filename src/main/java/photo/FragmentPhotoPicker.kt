/*
 * Fragment counterpart of the activity picker, with its launchers registered on the fragment. No
 * photo cap is passed, so onPhotosSelected never truncates, and the media picker is always
 * single-select.
 */
package photo

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import app.intent.ImageCaptureContract
import app.intent.ImageCaptureResult
import app.ui2.BaseFragment

/**
 * Fragment-specific implementation of the BasePhotoPicker.
 * Uses the AndroidX Fragment Activity Result API.
 */
class FragmentPhotoPicker(
    private val fragment: BaseFragment,
    titleResId: Int,
    fileNameWhenPhotoIsTaken: String,
    onResult: (ImageCaptureResult) -> Unit,
    onCancel: () -> Unit,
) : BasePhotoPicker(titleResId, onResult, onCancel, null, {}) {
    // Resolved on each access because requireContext throws while the fragment is not attached.
    override val context: Context
        get() = fragment.requireContext()
    // A null uri calls onCancel rather than delivering Canceled.
    override val galleryLauncher: ActivityResultLauncher<String> =
        fragment.registerForActivityResult(GetContent()) { uri ->
            if (uri != null) onPhotosSelected(listOf(uri)) else onCancel()
        }
    override val cameraLauncher: ActivityResultLauncher<Void?> =
        fragment.registerForActivityResult(ImageCaptureContract(fileNameWhenPhotoIsTaken)) { result -> onResult(result) }
    // An empty pick reaches onPhotosSelected as an empty list and becomes Canceled.
    override val permissionsLauncher: ActivityResultLauncher<PickVisualMediaRequest> = fragment.registerForActivityResult(
        PickVisualMedia(),
    ) { uri ->
        onPhotosSelected(listOfNotNull(uri))
    }
}

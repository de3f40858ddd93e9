/*
 * Lets Java callers use the photo picker through one listener interface instead of Kotlin function
 * types. Adapter classes build both parent callbacks from the same PhotoPickerListener, and the
 * dialog title is fixed.
 */
package co.torravel.mivemex.photopicker

import android.graphics.Bitmap
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity

class PhotoPickerObserverDelegateJavaAdapter(
  activity: AppCompatActivity,
  fileNameWhenPhotoIsTaken: String,
  photoPickerListener: PhotoPickerListener
) : PhotoPickerObserverDelegate(
    activity = activity,
    titleResId = 2132017185,
    fileNameWhenPhotoIsTaken = fileNameWhenPhotoIsTaken,
    resultCallback = PhotoPickerResultAdapter(photoPickerListener),
    onPermissionDenied = PhotoPickerPermissionDeniedAdapter(photoPickerListener)
) {
  interface PhotoPickerListener {
    fun onBitmapPicked(bitmap: Bitmap)
    fun onPathPicked(path: String)
    fun onUriPicked(uri: Uri)
    fun onFailed()
    fun onCancelled()
  }
}

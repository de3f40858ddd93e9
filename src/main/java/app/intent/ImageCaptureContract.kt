package app.intent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import java.io.File

/**
 * Takes a photo with the camera app into [fileName] under the app's external pictures folder
 * (shared through the app's file provider).
 */
class ImageCaptureContract(private val fileName: String) : ActivityResultContract<Void?, ImageCaptureResult>() {

	override fun createIntent(context: Context, input: Void?): Intent {
		val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)
		val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
		return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
			.putExtra(MediaStore.EXTRA_OUTPUT, uri)
			.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
	}

	override fun parseResult(resultCode: Int, intent: Intent?): ImageCaptureResult {
		if (resultCode != Activity.RESULT_OK) return Canceled
		// A camera app that ignores EXTRA_OUTPUT hands back a small bitmap in "data" instead.
		val bitmap = intent?.let { IntentBitmaps.getBitmapExtra(it) } as Bitmap?
		return if (bitmap != null) SuccessBitmap(bitmap) else SuccessFileName(fileName)
	}
}

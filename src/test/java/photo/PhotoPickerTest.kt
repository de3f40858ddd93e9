/*
 * Tests DefaultActivityPhotoPicker hosted in PickerHostActivity, which registers it as a lifecycle
 * observer and records what it reports: results, cancels and selections over the limit of 3.
 * sourceDialog opens the picker's source list and reads the latest AlertDialog. Tests click a list
 * item, catch the activity started for a result, and feed a result back through Robolectric's
 * shadow; the picker then calls one of the host's callbacks. The camera option is listed only when
 * the package manager reports a camera feature.
 */
package photo

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.intent.Canceled
import app.intent.ImageCaptureResult
import app.intent.SuccessFileName
import app.intent.SuccessUri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A screen that offers a photo pick, as the conversation screens do. */
class PickerHostActivity : AppCompatActivity() {
	/**
	 * Every result the picker hands back, in order.
	 */
	val results = mutableListOf<ImageCaptureResult>()
	var cancels = 0
	var exceeded = 0
	/**
	 * "photo-1" is the file name the camera writes to; 3 is the most photos passed on from one
	 * selection.
	 */
	val picker = DefaultActivityPhotoPicker(this, "photo-1", { results += it }, { cancels++ }, 3, { exceeded++ })

	override fun onCreate(savedInstanceState: Bundle?) {
		// Set before super.onCreate so the AppCompat views and dialogs get a theme they accept.
		setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
		super.onCreate(savedInstanceState)
		// As an observer the picker receives the activity's lifecycle events.
		lifecycle.addObserver(picker)
	}
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhotoPickerTest {

	private fun host() = Robolectric.buildActivity(PickerHostActivity::class.java).setup().get()

	private fun sourceDialog(activity: PickerHostActivity): ListView {
		activity.picker.showSourceDialog()
		// Running the main looper's queued work lets the dialog be shown before it is read.
		shadowOf(android.os.Looper.getMainLooper()).idle()
		// A ClassCastException here means the latest dialog is not an AlertDialog.
		return (ShadowDialog.getLatestDialog() as AlertDialog).listView
	}

	private fun ListView.labels() = (0 until adapter.count).map { adapter.getItem(it).toString() }

	@Test
	fun galleryPickIsHandedBackAsUris() {
		val activity = host()
		val list = sourceDialog(activity)
		// Without a camera feature the list offers only the gallery.
		assertEquals(listOf("Gallery"), list.labels())

		list.performItemClick(null, 0, 0)
		val started = shadowOf(activity).nextStartedActivityForResult
		assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
		assertEquals("image/*", started.intent.type)

		val picked = Uri.parse("content://media/external/images/1")
		// The result is sent back against the started intent, so it answers the picker's pending
		// request.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(picked))
		assertEquals(listOf<ImageCaptureResult>(SuccessUri(listOf(picked))), activity.results)
	}

	@Test
	fun cameraWritesToTheSharedFileAndReportsItsName() {
		shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
			.setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
		val activity = host()
		val list = sourceDialog(activity)
		// With the feature on, the camera comes first, so item 0 is the camera here.
		assertEquals(listOf("Camera", "Gallery"), list.labels())

		list.performItemClick(null, 0, 0)
		val started = shadowOf(activity).nextStartedActivityForResult
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.action)
		val output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
		// The output Uri uses this provider authority and ends in the picker's file name.
		assertEquals("co.torravel.mivemex.provider", output.authority)
		assertTrue(output.path!!.endsWith("/photo-1"))

		// A camera result carries no data Intent; success is reported by file name instead of by
		// Uri.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
		sourceDialog(activity).performItemClick(null, 0, 0)
		val again = shadowOf(activity).nextStartedActivityForResult
		// A cancelled capture adds Canceled to the results rather than calling the cancel
		// callback.
		shadowOf(activity).receiveResult(again.intent, Activity.RESULT_CANCELED, null)
		assertEquals(listOf(SuccessFileName("photo-1"), Canceled), activity.results)
	}

	@Test
	fun selectionsBeyondTheLimitAreCutAndReported() {
		val activity = host()
		val uris = (1..5).map { Uri.parse("content://media/external/images/$it") }
		// Five Uris against a limit of 3: the first three are passed on and the over-limit
		// callback runs once.
		activity.picker.onPhotosSelected(uris)
		// An empty selection is reported as Canceled.
		activity.picker.onPhotosSelected(emptyList())
		assertEquals(1, activity.exceeded)
		assertEquals(listOf(SuccessUri(uris.take(3)), Canceled), activity.results)
	}

	@Test
	fun galleryClosedWithoutChoiceCancels() {
		val activity = host()
		sourceDialog(activity).performItemClick(null, 0, 0)
		val started = shadowOf(activity).nextStartedActivityForResult
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
		// A cancelled gallery pick calls the cancel callback and adds no result, unlike the
		// cancelled capture above.
		assertEquals(1, activity.cancels)
		assertTrue(activity.results.isEmpty())
	}
}

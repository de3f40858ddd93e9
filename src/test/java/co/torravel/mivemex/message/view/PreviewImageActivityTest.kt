/*
 * start points the app at the StubServer and installs Firebase and the app's providers and
 * services. signInAna signs in through SignInViewModel, taken from LauncherViewModelComponent's
 * view-model map. sendPhoto uploads a tiny PNG with the app's OkHttp client and reads back the
 * attachment id. PreviewImageActivity is then opened with intent extras, and the test polls its
 * PreviewImageViewModel's UiState. The outcome is either HasImageToLoad with a cache file path, or
 * NoImageToLoad together with a toast.
 */
package co.torravel.mivemex.message.view

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.LauncherViewModelComponent
import app.events3.AuthEvent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.message.view.PreviewImageViewModel.UiState
import com.google.firebase.FirebaseApp
import java.io.ByteArrayOutputStream
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import signup2.SignInViewModel
import stubs.server.StubServer

/** The image preview of a message's photo, as the manifest's activity and the launcher's components build it. */
@RunWith(RobolectricTestRunner::class)
class PreviewImageActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun start() {
        // The base URL property is set before the providers and services are installed.
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        FirebaseApp.initializeApp(app)
        AppStart.installProviders(app)
        AppStart.installServices(app)
    }

    /** Ana signs in on the sign-in screen's view model, so that the app's client carries her session. */
    private fun signInAna() {
        // Builds the view model from the component's map of view-model factories and casts it to
        // its concrete type.
        val viewModel = LauncherViewModelComponent(app.generatedComponent() as AppComponent, SavedStateHandle())
            .hiltViewModelMap[SignInViewModel::class.java]!!.get() as SignInViewModel
        viewModel.onIntent(AuthEvent.OnEmailChange(TextFieldValue("ana.patient@example.test")))
        viewModel.onIntent(AuthEvent.OnPasswordChange(TextFieldValue("Patient-pass-1")))
        // The terms are accepted alongside the email and password before submitting.
        viewModel.onIntent(AuthEvent.OnCheckTermsAndPrivacy(true))
        viewModel.onIntent(AuthEvent.OnSubmitEmailAndPassword)
        // Waits for userIsLogged. After that, the app's OkHttp client carries the session.
        await { viewModel.uiState.value.userIsLogged }
    }

    /**
     * Polls for up to 60 s, idling the main looper and sleeping 20 ms on each pass so background
     * work can finish. On timeout it returns quietly and leaves the following assertion to fail.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Ana sends a photo in her conversation; gives the id of the server's attachment. */
    private fun sendPhoto(): Long {
        // A 4×4 ARGB bitmap compressed to PNG bytes, giving a minimal valid image.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("attachment", "photo.png", png.toRequestBody("image/png".toMediaType()))
            .build()
        // Sent through the app's own client, so the signed-in session goes with the upload. The
        // form part is named "attachment".
        val answer = (app.generatedComponent() as AppComponent).okHttpClientProvider.get().newCall(
            Request.Builder().url(AppComponent.baseUrl() + "v2/conversations/1/messages").post(body).build()
        ).execute().body!!.string()
        // Reads the digits after the first "attachment":{"id": in the raw JSON. The !! fails the
        // test if the response has no attachment.
        return Regex("\"attachment\":\\{\"id\":(\\d+)").find(answer)!!.groupValues[1].toLong()
    }

    private fun open(extras: Intent): PreviewImageActivity {
        // setClass keeps the given extras and only sets the target activity.
        val intent = extras.setClass(app, PreviewImageActivity::class.java)
        return Robolectric.buildActivity(PreviewImageActivity::class.java, intent).setup().get()
    }

    /**
     * ViewModelProvider(this) returns the same view model instance the activity holds, so this
     * reads the screen's live state.
     */
    private fun PreviewImageActivity.state(): UiState =
        androidx.lifecycle.ViewModelProvider(this)[PreviewImageViewModel::class.java].uiState.value

    @Test
    fun aMessagesPhotoIsFetchedFromTheServerAndShown() {
        start()
        signInAna()
        val attachmentId = sendPhoto()

        val activity = open(Intent()
            .putExtra("preview_image_activity.extra.attachment_id", attachmentId)
            .putExtra("preview_image_activity.extra.attachment_name", "photo-$attachmentId.png"))
        await { activity.state() is UiState.HasImageToLoad }

        val file = File((activity.state() as UiState.HasImageToLoad).url)
        // The attachment_name extra becomes the file's name under cacheDir.
        assertEquals(File(app.cacheDir, "photo-$attachmentId.png"), file)
        // A non-empty file shows the image bytes were downloaded.
        assertTrue(file.length() > 0)
    }

    @Test
    fun withoutAnImageTheScreenSaysSo() {
        start()
        // Only a "conversation" extra and no attachment id, which is the no-image case.
        val activity = open(Intent().putExtra("conversation", "1"))
        await { activity.state() is UiState.NoImageToLoad }

        // The screen reports the missing photo with a toast of this string.
        assertEquals(app.getString(R.string.message_no_photo_attached), ShadowToast.getTextOfLatestToast())
    }
}

package co.torravel.mivemex.patient.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.profile.ProfileUiState
import app.ui.ComposeNodes
import avatar.AvatarImage
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.patient.data.local.PatientEntity
import co.torravel.mivemex.patientmenu.ui.PatientMenuFragment
import co.torravel.mivemex.patientmenu.ui.PatientMenuUiState.PatientMenuEntryUiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The patient's own profile, opened from the personal-info row of her menu after Ana's sign-in. */
@RunWith(RobolectricTestRunner::class)
class PatientProfileTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun PatientDashboardActivity.page() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!.childFragmentManager.primaryNavigationFragment

    /** Her dashboard, on the profile as her menu's personal-info row opens it. */
    private fun openProfile(email: String = "ana.patient@example.test", password: String = "Patient-pass-1", name: String = "Ana Sousa"): PatientDashboardActivity {
        AppStart.startAsPatient(app, email, password)
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup().get()
        activity.navController.navigate(R.id.patientMenuFragment)
        val rows = { ((activity.page() as? PatientMenuFragment)?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as? ListAdapter<*, *>)?.currentList.orEmpty() }
        AppStart.idleUntil { rows().any { it is PatientMenuEntryUiState.PersonalInfo } }
        rows().filterIsInstance<PatientMenuEntryUiState.PersonalInfo>().single().onClick()
        AppStart.idleUntil { (activity.page() as? PatientProfileFragment)?.isResumed == true && name in ComposeNodes.texts(activity) }
        return activity
    }

    @Test
    fun herMenuRowOpensHerProfileWithHerStoredData() {
        val activity = openProfile()
        assertEquals(R.id.patientProfileFragment, activity.navController.currentDestination?.id)
        val texts = ComposeNodes.texts(activity)
        // Her header, and the rows of what the server holds of her, each under its label.
        for (text in listOf("Ana Sousa", "Female", "ana.patient@example.test", "Portugal", app.getString(R.string.patients_email_label))) {
            assertTrue("$text in $texts", text in texts)
        }
    }

    @Test
    fun herFullAddressShowsAsOneRow() {
        val activity = openProfile()
        val ana = app.session.patientDao.load(1L) as PatientEntity
        ana.address = "Rua Augusta 12"
        ana.zipCode = "1100-053"
        app.session.patientDao.update(ana)
        (activity.page() as PatientProfileFragment).patientViewModel.loadCurrentPatient()
        // Address, zip code and country, all three stored, in one row.
        AppStart.idleUntil { "Rua Augusta 12, 1100-053, Portugal" in ComposeNodes.texts(activity) }
        assertTrue(ComposeNodes.texts(activity).toString(), "Rua Augusta 12, 1100-053, Portugal" in ComposeNodes.texts(activity))
    }

    /** Her avatar's tap (the header's image) offers the sources (the device has no camera); the gallery answers [picked]. */
    private fun pickFromGallery(activity: PatientDashboardActivity, picked: Uri) {
        val avatar = ComposeNodes.nodes(activity).first { it.config.getOrNull(SemanticsProperties.Role) == Role.Image && SemanticsActions.OnClick in it.config }
        avatar.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeNodes.advance(100)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(picked))
    }

    @Test
    fun aPhotoPickedFromTheGalleryIsSentAndShownAsHerAvatar() {
        val activity = openProfile()
        val fragment = activity.page() as PatientProfileFragment
        val picked = File(app.filesDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        pickFromGallery(activity, Uri.fromFile(picked))
        AppStart.idleUntil { fragment.patientViewModel.uiState.value.let { it.profileHeader?.avatarUiDrawable is AvatarImage.AvatarUri && !it.isUploadingPhoto } }
        // The upload ended, and the server's answer (no fallback avatar any more) is what she sees.
        assertEquals(false, fragment.patientViewModel.uiState.value.isUploadingPhoto)
        // Its address is the server's, which serves the photo that was sent.
        val avatar = fragment.patientViewModel.uiState.value.profileHeader!!.avatarUiDrawable as AvatarImage.AvatarUri
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(avatar.uri).build()).execute().use { answer ->
            assertEquals(200, answer.code)
            assertTrue(BitmapFactory.decodeStream(answer.body!!.byteStream()) != null)
        }
        // The answer is also stored, as the next start reads it.
        app.session.database.rawQuery("SELECT HAS_FALLBACK_AVATAR FROM PATIENT", null).use {
            assertTrue(it.moveToFirst())
            assertEquals(0, it.getInt(0))
        }
    }

    @Test
    fun aPickThatCannotBeReadEndsTheUpload() {
        val activity = openProfile()
        val fragment = activity.page() as PatientProfileFragment
        pickFromGallery(activity, Uri.fromFile(File(app.filesDir, "gone.png")))
        // The failed read stops the spinner, so her avatar's tap offers the sources again; her avatar stays the fallback one.
        AppStart.idleUntil { !fragment.patientViewModel.uiState.value.isUploadingPhoto }
        val state: ProfileUiState = fragment.patientViewModel.uiState.value
        assertEquals(false, state.isUploadingPhoto)
        assertTrue(state.profileHeader?.avatarUiDrawable is AvatarImage.IconResource)
    }

    @Test
    fun aCompanyPatientsEmailRowAsksTheDashboardForTheEmailVerification() {
        val activity = openProfile("lia.patient@example.test", "Patient-pass-4", "Lia Costa")
        // Her email row's button (a company account's email is editable; the last clickable node of the screen).
        ComposeNodes.nodes(activity).last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        val message = { activity.window.decorView.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        AppStart.idleUntil { message() != null }
        assertEquals(app.getString(R.string.appointment_request_email_confirmation_toast_description), message())
    }
}

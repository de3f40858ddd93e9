/*
 * Robolectric tests of the dashboard's messages and errors around the email verification snackbar.
 * Each test opens the dashboard, asks the view model to show the verification snackbar, taps its
 * action and polls the window's texts. It expects either the resent message or the service error.
 * Both tests then check that the UI state's event or error field is null again, meaning the
 * dashboard consumed it after showing it. texts() collects the text of every TextView under a
 * view, so the checks do not depend on where the snackbar is placed.
 */
package co.torravel.mivemex.dashboard.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The dashboard's messages (its state's toast event) and errors (its state's error), after the email row's resend. */
@RunWith(RobolectricTestRunner::class)
class PatientDashboardMessagesTest {
    /**
     * The test application context that AppStart and the string lookups use.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Walks the view tree depth first. Views that are neither TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theVerificationSnackbarsResendTellsHerTheEmailWasSent() {
        // Nina signs up on the stand-in: her email is not confirmed yet.
        val url = StubServer.start()
        // A sign-up body for a new patient; the account it creates has not confirmed its email.
        val body = """{"patient":{"email":"nina.new@example.test","password":"Patient-pass-9","name":"Nina Reis","country":"PT","gender_id":1}}"""
        // A synchronous call to the server's sign-up endpoint. The response is only closed and its
        // content is never checked.
        OkHttpClient().newCall(
            Request.Builder().url(url + "v2/patients/onboarding/sign_up").post(body.toRequestBody("application/json".toMediaType())).build(),
        ).execute().close()
        // The fourth argument points the app at the same server that received the sign-up.
        AppStart.startAsPatient(app, "nina.new@example.test", "Patient-pass-9", url)
        // No controller is kept, so this test does not tear its activity down.
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup().get()

        // As her profile's email row asks; then the snackbar's resend.
        activity.viewModel.showEmailVerification()
        // The lambda looks the action up again on each call, because the snackbar's view appears
        // only after later frames.
        val action = { activity.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action) }
        AppStart.idleUntil { action() != null }
        action()!!.performClick()

        val sent = app.getString(R.string.email_resent_message)
        AppStart.idleUntil { sent in texts(activity.window.decorView) }
        assertTrue(texts(activity.window.decorView).toString(), sent in texts(activity.window.decorView))
        // A null toast event after the text appears shows that the event was consumed.
        assertNull(activity.viewModel.uiState.value.showToastEvent)
    }

    @Test
    fun aResendThatCannotReachTheServerShowsTheError() {
        // startServer(0) lets the system pick a free port, and baseUrl() reports the address in
        // use.
        val server = StubServer.startServer(0)
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1", server.baseUrl())
        val controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val activity = controller.get()
        activity.viewModel.showEmailVerification()
        val action = { activity.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action) }
        AppStart.idleUntil { action() != null }
        val error = app.getString(R.string.service_error_title)
        // Makes sure the error is not on screen before the failing resend.
        assertFalse(error in texts(activity.window.decorView))

        // The server gone, the resend fails: its error shows as the base's error snackbar, and is consumed.
        server.stop()
        // The action view found while the server was up is clicked after the server stops.
        action()!!.performClick()
        AppStart.idleUntil { error in texts(activity.window.decorView) }
        assertTrue(texts(activity.window.decorView).toString(), error in texts(activity.window.decorView))
        // The error field is cleared once its snackbar has been shown.
        assertNull(activity.viewModel.uiState.value.error)
        controller.pause().stop().destroy()
    }
}

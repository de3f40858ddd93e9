/*
 * Opens the example-sign-in screen, taps the example button, and checks that the activity
 * finishes. It must do so with `RESULT_OK` and the `SIGN_IN_WITH_PATIENT_EXAMPLE` option in the
 * result intent.
 */
package co.torravel.mivemex.session.ui

import android.app.Activity
import android.os.Looper
import auth.ui.state.SignInUiViewModelState.ResultOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A professional who may also try the example patient picks a way in; the choice goes back to the sign-in screen. */
@RunWith(RobolectricTestRunner::class)
class SignInWithPatientExampleActivityTest {

    @Test
    fun theExamplePatientChoiceIsHandedBackAndTheScreenCloses() {
        val activity = Robolectric.buildActivity(SignInWithPatientExampleActivity::class.java).setup().get()

        activity.findViewById<android.view.View>(co.torravel.mivemex.R.id.example_button)!!.performClick()
        // The main looper is drained so that work the click posted has run before the result is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val shadow = shadowOf(activity)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        // The choice travels as a serializable extra under the key "result_option", which the
        // sign-in screen must read with the same key.
        assertEquals(ResultOption.SIGN_IN_WITH_PATIENT_EXAMPLE, shadow.resultIntent.getSerializableExtra("result_option"))
    }
}

/*
 * Launches MivemexActivity under Robolectric with different launch intents. Once the splash has
 * passed, it checks that the sign-in screen is showing, recognised by its forgotten-password text.
 * Services and providers are installed before the activity is built.
 */
package app.navigation

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.ui.ComposeNodes
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.MivemexActivity
import co.torravel.mivemex.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MivemexNavHostTest {

    /** Launches MivemexActivity with [intent] and gives the texts that show once the splash has led on. */
    private fun textsAfterSplash(intent: Intent): List<String> {
        val application = ApplicationProvider.getApplicationContext<android.app.Application>()
        AppStart.installProviders(application)
        AppStart.installServices(application)
        val activity = Robolectric.buildActivity(MivemexActivity::class.java, intent).setup().get()
        // Moves the Compose clock 1000 ms so the splash can finish and navigation can settle
        // before the texts are read.
        ComposeNodes.advance(1000)
        return ComposeNodes.texts(activity)
    }

    private fun signInScreenShows(texts: List<String>) {
        val forgotPassword = ApplicationProvider.getApplicationContext<android.app.Application>()
            .getString(R.string.forgotten_your_password)
        // The collected texts become the failure message.
        assertTrue(texts.toString(), texts.contains(forgotPassword))
    }

    @Test
    fun launchWithoutExtrasLeadsFromTheSplashToSignIn() {
        signInScreenShows(textsAfterSplash(Intent(Intent.ACTION_MAIN)))
    }

    @Test
    fun appLinkWithoutASignUpCodeFallsBackToSignIn() {
        // An app link that carries no sign-up code also ends on sign-in.
        signInScreenShows(textsAfterSplash(Intent(Intent.ACTION_MAIN).putExtra("appLink", "https://app.example")))
    }
}

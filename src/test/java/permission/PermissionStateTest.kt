/*
 * Checks that observePermissionOnResume, set as the content of a bare ComponentActivity, updates a
 * PermissionStateHolder only when the activity resumes. ComposeNodes.advance lets the composed
 * content run after each change. After the grant the status stays Denied until a pause and resume,
 * and only then reads Granted.
 */
package permission

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.ui.ComposeNodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PermissionStateTest {

    @Test
    fun notificationPermissionGrantedInSettingsShowsOnResume() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val holder = PermissionStateHolder(Permission.NotificationPermission.PostNotifications, activity, activity)
        activity.setContent { observePermissionOnResume(holder) }
        // Lets the composed content run before the first status is read.
        ComposeNodes.advance(100)
        assertTrue(holder.status is PermissionStatus.Denied)

        // The user grants it elsewhere; the status is read again when the screen comes back.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A grant alone changes nothing yet; the holder is not read again until the resume below.
        assertTrue(holder.status is PermissionStatus.Denied)
        // A pause and resume cycle gives the resume event the observer waits for.
        controller.pause().resume()
        ComposeNodes.advance(100)
        assertEquals(PermissionStatus.Granted, holder.status)
    }
}

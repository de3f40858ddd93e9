package co.torravel.mivemex

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer

/**
 * The start command (not a test; `mvn test` leaves it out, `-Dtest=Start` runs it): starts the
 * stand-in server, lets Robolectric create the manifest's Application, launches the manifest's
 * launcher activity, follows it to the screen that it routes to and writes what that shows to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Before the Application is created, so everything it builds points at this machine.
            System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        }
    }

    @Test
    fun start() {
        val application = ApplicationProvider.getApplicationContext<android.app.Application>()
        AppStart.installProviders(application)
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)
            ?: error("the manifest names no launcher activity")
        @Suppress("UNCHECKED_CAST")
        var activityClass = Class.forName(launch.component!!.className) as Class<out Activity>
        var activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        // The launcher routes (by the stored account) and finishes: the screen is the one it started.
        AppStart.idleUntil { activity.isFinishing }
        shadowOf(activity).nextStartedActivity?.let { next ->
            @Suppress("UNCHECKED_CAST")
            activityClass = Class.forName(next.component!!.className) as Class<out Activity>
            activity = Robolectric.buildActivity(activityClass, next).setup().get()
        }
        // Frames, effects and the first navigation
        repeat(200) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${activityClass.name} -> ${file.absolutePath}")
    }
}

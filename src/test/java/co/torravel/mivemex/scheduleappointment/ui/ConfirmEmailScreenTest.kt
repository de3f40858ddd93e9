package co.torravel.mivemex.scheduleappointment.ui

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.text.TextLayoutResult
import androidx.recyclerview.widget.RecyclerView
import app.theme.Swatches
import co.torravel.mivemex.SignInScreen
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import formatting.TimeFormatter
import androidx.compose.runtime.Recomposer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StubServer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.ScheduleAppointmentConfirmationDirections
import app.ui.ComposeNodes
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.scheduleappointment.ui.BookingSheets.choose
import co.torravel.mivemex.scheduleappointment.ui.BookingSheets.settle
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import scheduleappointment.Booking

/**
 * Booking by a patient whose stored account says the email is not confirmed: the request is sent
 * and waits on the confirm-email screen, which asks to confirm the email and counts down.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ConfirmEmailScreenTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aPatientWithoutAConfirmedEmailIsAskedToConfirmIt() {
        Booking.start(app)
        Booking.profileSeen(app)
        val patients = (app.generatedComponent() as AppComponent).patientDataSourceProvider.get()
        patients.savePatient(patients.requirePatient().blockingGet().apply { emailConfirmed = false }).blockingAwait()
        val slot = Booking.freeSlot(app)
        val millis = slot.dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup().get()
        val slotArguments = ScheduleAppointmentConfirmationDirections(1, slot.workplaceId, slot.durationInMinutes, millis).arguments
        val host = NavHostFragment.create(R.xml.nav_schedule_appointment, slotArguments)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        AppStart.idleUntil { settle(activity); "Rui Matos" in ComposeNodes.texts(activity) }
        choose(activity, "Choose a reason", "Vegetarian diet")
        choose(activity, "Choose a language", "English")
        assertTrue(ComposeNodes.click(activity, "Send request"))

        // The request waits: the screen asks to confirm the account's email, and counts down.
        val waiting = listOf(app.getString(R.string.confirm_your_email_title), app.getString(R.string.appointment_send_code_again))
        AppStart.idleUntil {
            settle(activity)
            ComposeNodes.texts(activity).let { texts -> texts.containsAll(waiting) && texts.any { Regex("1[45]:\\d\\d").matches(it) } }
        }
        assertTrue(ComposeNodes.texts(activity).containsAll(waiting))
        assertTrue(ComposeNodes.texts(activity).any { Regex("1[45]:\\d\\d").matches(it) })
        assertEquals(slot.dateTime, Booking.stored(app)!!.welraNorEntity.date)
    }

    /** A record of the stand-in server's store, changed in place as the server's side would change it. */
    private fun StubServer.record(collection: String, id: Long): JsonObject {
        val store = StubServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(this)
        return store.javaClass.getDeclaredMethod("get", String::class.java, Long::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(store, collection, id) as JsonObject
    }

    /** The text node showing [text], unmerged (with its own text layout). */
    private fun textNode(activity: Activity, text: String): SemanticsNode =
        ComposeNodes.nodes(activity.window.decorView, merged = false)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    /**
     * A finger on the middle of [part] of the text [text]: down, then frames until [held] says to lift it, then up
     * (a tap with no frame between down and up reached the handler even while the screen recomposed on every layout).
     */
    private fun tap(activity: Activity, text: String, part: String, held: () -> Boolean) {
        val node = textNode(activity, text)
        val layout = mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()
        val middle = text.indexOf(part) + part.length / 2
        val x = node.positionInWindow.x + layout.getBoundingBox(middle).center.x
        val y = node.positionInWindow.y + layout.size.height / 2f
        val down = SystemClock.uptimeMillis()
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        val limit = System.currentTimeMillis() + 10_000
        do settle(activity) while (!held() && System.currentTimeMillis() < limit)
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        settle(activity)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured with its font: a tap's position finds its character
    fun liaSignedInOnTheScreenBooksWithRuiAndHerTapOnCheckAgainGoesOnOnceTheServerHasHerEmailConfirmed() {
        // A new user: her email not confirmed yet and no professional of her own (the menu offers the search).
        val server = StubServer.startServer(0)
        server.record("patients", 4).addProperty("email_confirmed", false)
        server.record("professionals", 1).getAsJsonArray("patient_ids").remove(JsonPrimitive(4))
        System.setProperty(StubServer.BASE_URL_PROPERTY, server.baseUrl())
        AppStart.installServices(app)
        AppStart.installProviders(app)
        // Robolectric's network has no internet capability until one is given: the check asks for it.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        val dashboard = SignInScreen.signIn(app, "lia.patient@example.test", "Patient-pass-4")
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(PatientDashboardActivity::class.java, dashboard).setup().get()

        // Menu → Find a professional → Rui Matos → his first free slot → reason, language → Send request.
        AppStart.idleUntil { activity.bottomNav.isShown && activity.bottomNav.menu.findItem(R.id.patientMenuFragment) != null }
        activity.requireViewById<View>(R.id.patientMenuFragment).performClick()
        val find = app.getString(R.string.patient_menu_entry_find_practitioner)
        fun menuRow(): View? = activity.findViewById<RecyclerView>(R.id.recycler_view)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.title)?.text == find }
        }
        AppStart.idleUntil { ComposeNodes.advance(100); menuRow() != null }
        menuRow()!!.performClick()
        AppStart.idleUntil { settle(activity); "Rui Matos" in ComposeNodes.texts(activity) }
        assertTrue(ComposeNodes.click(activity, "Rui Matos"))
        val time = TimeFormatter().toFormattedShortTime(Booking.freeSlot(app).dateTime.toLocalTime())
        AppStart.idleUntil { settle(activity); time in ComposeNodes.texts(activity) }
        assertTrue(ComposeNodes.click(activity, time))
        AppStart.idleUntil { settle(activity); "Choose a reason" in ComposeNodes.texts(activity) }
        choose(activity, "Choose a reason", "Vegetarian diet")
        choose(activity, "Choose a language", "English")
        assertTrue(ComposeNodes.click(activity, "Send request"))
        val check = app.getText(R.string.appointment_confirm_resend).toString()
        AppStart.idleUntil { settle(activity); check in ComposeNodes.texts(activity) }
        // Laid out, the screen has nothing left to compose: its top bar follows the list's scroll, not each layout.
        settle(activity)
        Snapshot.sendApplyNotifications()
        assertFalse(Recomposer.runningRecomposers.value.any { it.hasPendingWork })

        // Not confirmed yet: a tap of a few frames keeps her waiting, the countdown now in the alert colour.
        val countdown = Regex("1[45]:\\d\\d")
        fun countdownColor() = ComposeNodes.texts(activity).first { countdown.matches(it) }.let { shown ->
            mutableListOf<TextLayoutResult>().also { textNode(activity, shown).config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single().layoutInput.style.color
        }
        assertNotEquals(Swatches.swatch73, countdownColor())
        val frames = SystemClock.uptimeMillis() + 100
        tap(activity, check, "Check again") { SystemClock.uptimeMillis() >= frames }
        AppStart.idleUntil { settle(activity); countdownColor() == Swatches.swatch73 }
        assertEquals(Swatches.swatch73, countdownColor())
        assertTrue(ComposeNodes.texts(activity).contains(check))

        // Confirmed on the server's side: the same tap, held while the countdown moves on, opens the scheduled screen.
        server.record("patients", 4).addProperty("email_confirmed", true)
        val shown = ComposeNodes.texts(activity).first { countdown.matches(it) }
        tap(activity, check, "Check again") { shown !in ComposeNodes.texts(activity) }
        AppStart.idleUntil { settle(activity); "Go to homepage" in ComposeNodes.texts(activity) }
        assertTrue(ComposeNodes.texts(activity).containsAll(listOf("Request sent", "Vegetarian diet", "English", "Go to homepage")))
    }
}

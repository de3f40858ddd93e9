/*
 * Runs the patient's preferences fragment inside the patient dashboard under Robolectric and
 * checks each setting from end to end: what the screen shows, what reaches the preference store or
 * the local database, and what WorkManager or the server receives. openPreferences signs in, lets
 * a test seed data, builds the dashboard, adds the fragment and waits for the weight-unit title.
 * The other helpers read or press Compose semantics nodes, either in the activity or in the latest
 * dialog. Tests poll with AppStart.idleUntil until a condition holds and then assert that same
 * condition.
 */
package app.galbetor

import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import app.selsaro.LocalSelsaRoManagerImpl
import app.ui.ComposeNodes
import app.waterintake.TimeRange
import app.waterintake.TimeRangeUseCase
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.SignInScreen
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.enums.Gender
import co.torravel.mivemex.enums.ProfessionalStatus
import co.torravel.mivemex.enums.UnitOfMeasurement
import co.torravel.mivemex.preference.data.network.AccountSettingsService
import co.torravel.mivemex.preference.ui.GalbeTorFragment
import co.torravel.mivemex.preference.worker.UpdateRemoteAccountSettingsWorker
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import professional.ProfessionalProfile
import stubs.server.StubServer

/** The patient's preferences screen (GalbeTorFragment and its graph), opened in the patient's dashboard. */
@RunWith(RobolectricTestRunner::class)
class GalbeTorPreferencesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * This is a getter, so the cast to AppComponent is redone on each use. The component gives the
     * tests the app's providers and its preference store.
     */
    private val component get() = app.generatedComponent() as AppComponent

    /**
     * Only openPreferences sets this, so a test must open the preferences before it pauses or
     * resumes the activity through the controller.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<PatientDashboardActivity>

    private fun openPreferences(
        signIn: () -> Unit = { AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1") },
        before: () -> Unit = {}
    ): PatientDashboardActivity {
        signIn()
        // before runs after sign-in but before the activity exists, so any data it writes is in
        // place when the screen first loads.
        before()
        controller = Robolectric.buildActivity(PatientDashboardActivity::class.java).setup()
        val activity = controller.get()
        // commitNow adds the fragment synchronously, so the wait below can see its content.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, GalbeTorFragment()).commitNow()
        // The weight-unit title is taken as the sign that the preferences have been drawn.
        AppStart.idleUntil { ComposeNodes.texts(activity).contains(app.getString(R.string.preference_measurement_unit_weight_title)) }
        return activity
    }

    /**
     * Always returns the most recently shown dialog. The !! throws if no dialog has been shown.
     */
    private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * True when any of the node's text entries equals text exactly, not when it only contains it.
     */
    private fun SemanticsNode.shows(text: String) =
        config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }

    private fun clickIn(view: View, text: String) {
        // first throws if no node shows the text. The 100 ms advance lets the click's effect
        // recompose.
        ComposeNodes.nodes(view).first { it.shows(text) }.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeNodes.advance(100)
    }

    private fun storedRange(): TimeRange = runBlocking {
        // A fresh use case over the app's preference store reads what the screen saved, and
        // runBlocking holds the test until it returns.
        TimeRangeUseCase(ServiceProviderImpl(), component.createPreferenceStore()).getTimeRange()
    }

    private fun snackbarText(activity: PatientDashboardActivity): String? =
        activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun liaSignedInOnTheSignInScreenSeesHerAccountsUnits() {
        // This sign-in points the app at a freshly started server, installs services and then
        // providers, and goes through the sign-in screen, so the preferences show that account's
        // settings.
        val activity = openPreferences(signIn = {
            System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
            AppStart.installServices(app)
            AppStart.installProviders(app)
            SignInScreen.signIn(app, "lia.patient@example.test", "Patient-pass-4")
        })

        // Her account settings, synced at the sign-in: kilograms and litres.
        val texts = ComposeNodes.texts(activity)
        // Option 0 of both unit lists must be shown. The full text list is the failure message, so
        // a mismatch shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf(R.string.preference_measurement_unit_weight_option_0,
            R.string.preference_measurement_unit_volume_option_0).map { app.getString(it) }))
    }

    @Test
    fun anaChoosesStonesForHerWeightWhichIsStoredAndSentWithHerAccountSettings() {
        val activity = openPreferences()
        val stones = app.getString(R.string.preference_measurement_unit_weight_option_2)
        // Stones must not be shown before the choice, so seeing them later proves the change.
        assertFalse(ComposeNodes.texts(activity).contains(stones))

        // Clicking the weight title opens the unit dialog, and the wait is for the stones option
        // inside it.
        assertTrue(ComposeNodes.click(activity, app.getString(R.string.preference_measurement_unit_weight_title)))
        AppStart.idleUntil { ComposeNodes.texts(dialog()).contains(stones) }
        clickIn(dialog(), stones)

        // A separate unit manager over the same preference store reads back what the screen saved.
        val units = prefs.UnitOfMeasurementManagerImpl(ServiceProviderImpl(), component.createPreferenceStore())
        // The wait covers both the stored unit and the screen, since the two can update at
        // different moments.
        AppStart.idleUntil { units.observeWeightUnits().blockingGet() == UnitOfMeasurement.STONE && ComposeNodes.texts(activity).contains(stones) }
        assertEquals(UnitOfMeasurement.STONE, units.observeWeightUnits().blockingGet())
        assertTrue(ComposeNodes.texts(activity).contains(stones))

        // The change queued the account settings upload; it runs as WorkManager would run it.
        val work = androidx.work.WorkManager.getInstance(app)
        // The upload is unique work named after the worker class, and its presence shows that the
        // change queued it.
        AppStart.idleUntil { work.getWorkInfosForUniqueWork("UpdateRemoteAccountSettingsWorker").get().isNotEmpty() }
        // AppStart.runWorker runs the worker directly and returns its Result, which must be
        // success.
        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, UpdateRemoteAccountSettingsWorker::class.java))
        val patientId = component.patientDataSourceProvider.get().observePatientChanges().blockingGet()
        // The settings are read back from the server through the app's own Retrofit, so the check
        // covers what the server stored and not the local copy.
        val remote = component.retrofitProvider.get().create(AccountSettingsService::class.java).getAccountSettings(patientId).blockingGet()
        // The server holds the unit by its code.
        assertEquals(UnitOfMeasurement.STONE.code, remote.data.weightUnitId)
    }

    /**
     * The consents screen, reached from the preferences. Ana's professional works for the partner (external entity 1) that
     * asks for consent type 0 (the stand-in server has no partner's professional: kept here as the professional's sync keeps it).
     */
    private fun openConsents(): PatientDashboardActivity {
        // The professional is written in the before step, after sign-in and before the dashboard
        // is built, so the preferences already have it when they first load.
        val activity = openPreferences {
            app.session.professionalDao.insertOrReplace(ProfessionalProfile().apply {
                recordId = 1L
                name = "Rui Matos"
                avatarUrl = ""
                gender = Gender.MALE
                status = ProfessionalStatus.ACTIVE
                externalEntityId = 1
            })
        }
        val consents = app.getString(R.string.preference_patient_consents_title)
        // Waits for the consents row to appear before clicking it.
        AppStart.idleUntil { ComposeNodes.texts(activity).contains(consents) }
        assertTrue(ComposeNodes.click(activity, consents))
        // The navigation counts as done once the grant text is shown and the weight-unit title
        // from the preferences is gone.
        showsOnly(activity, app.getString(R.string.preference_patient_consent_grant), R.string.preference_measurement_unit_weight_title)
        return activity
    }

    /** Waits for the navigation to a screen that shows [text] to end (the screen it left, which shows [left], is gone). */
    private fun showsOnly(activity: PatientDashboardActivity, text: String, left: Int) = AppStart.idleUntil {
        // Each poll moves the Compose clock and lays out again, so the transition can progress and
        // the texts read are current.
        ComposeNodes.advance(100)
        ComposeNodes.layOut(activity)
        ComposeNodes.texts(activity).contains(text) && !ComposeNodes.texts(activity).contains(app.getString(left))
    }

    @Test
    fun anaGrantsHerPartnersConsentOnThePreferencesWhichIsStoredAndSent() {
        val activity = openConsents()
        // single fails unless the consents screen shows exactly one toggle, which is the one
        // consent asked for.
        val switch = ComposeNodes.nodes(activity).single { it.config.contains(SemanticsProperties.ToggleableState) }
        // The consent starts off, so an accepted consent afterwards can only come from this click.
        assertEquals(androidx.compose.ui.state.ToggleableState.Off, switch.config[SemanticsProperties.ToggleableState])
        switch.config[SemanticsActions.OnClick].action!!.invoke()

        val patientId = component.patientDataSourceProvider.get().observePatientChanges().blockingGet()
        // A local manager over the same session and preference store reads consent type 0 for the
        // patient, and the wait ends once the click has been saved.
        val local = LocalSelsaRoManagerImpl(app.session, ServiceProviderImpl(), component.createPreferenceStore())
        AppStart.idleUntil { runBlocking { local.isSelsaRoAccepted(patientId, 0) } }
        // The server keeps it: the patient's next sync brings it back.
        component.patientDataSourceProvider.get().sync().blockingGet()
        // The consent must still be accepted after the sync replaced the local data, so the server
        // must have kept it.
        assertTrue(runBlocking { local.isSelsaRoAccepted(patientId, 0) })
    }

    @Test
    fun reminderHoursThatEndBeforeTheyStartAreRefusedAndOthersAreStored() {
        val activity = openPreferences()
        val title = app.getString(R.string.preference_water_intake_notification_time_range_title)
        // The range before any edit, compared later to show that the refused range left it
        // untouched.
        val before = storedRange()

        // Opens the range dialog, turns off following the meal plan if it is on, types both hours
        // and confirms with OK.
        fun setHours(from: String, until: String) {
            assertTrue(ComposeNodes.click(activity, title))
            AppStart.idleUntil { ComposeNodes.texts(dialog()).contains(app.getString(R.string.preference_checkbox_following_meal_plan_range)) }
            // The hours are typed once the reminders no longer follow the meal plan.
            val follow = ComposeNodes.nodes(dialog()).first { it.config.contains(SemanticsProperties.ToggleableState) }
            // The switch is clicked only when it is on, so a second call doesn't turn following
            // back on.
            if (follow.config[SemanticsProperties.ToggleableState] == androidx.compose.ui.state.ToggleableState.On) {
                follow.config[SemanticsActions.OnClick].action!!.invoke()
                ComposeNodes.advance(100)
            }
            // The first SetText field takes the start hour and the second takes the end hour.
            val fields = ComposeNodes.nodes(dialog()).filter { it.config.contains(SemanticsActions.SetText) }
            fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(from))
            ComposeNodes.advance(100)
            // The fields are looked up again after the first edit, so the second edit acts on the
            // current tree.
            ComposeNodes.nodes(dialog()).filter { it.config.contains(SemanticsActions.SetText) }[1]
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(until))
            ComposeNodes.advance(100)
            clickIn(dialog(), app.getString(R.string.view_word_ok))
        }

        // 20:00 to 08:00 ends before it starts, so the range must be refused.
        setHours("20:00", "08:00")
        val short = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        // The refusal message names the allowed span from 00:00 to 23:59, so the expected text is
        // built with the same short localized time format the screen uses.
        val refused = app.getString(R.string.water_intake_notification_range_title_range,
            short.format(LocalTime.of(0, 0)), short.format(LocalTime.of(23, 59)))
        AppStart.idleUntil { snackbarText(activity) == refused }
        assertEquals(refused, snackbarText(activity))
        // A refused range leaves the stored one as it was.
        assertEquals(before, storedRange())

        setHours("08:00", "20:00")
        // The valid range, 08:00 to 20:00, must be stored exactly as typed.
        AppStart.idleUntil { storedRange() == TimeRange(LocalTime.of(8, 0), LocalTime.of(20, 0)) }
        assertEquals(TimeRange(LocalTime.of(8, 0), LocalTime.of(20, 0)), storedRange())
        // With true as the default, reading false proves the meal-plan flag was actually written
        // as false.
        assertFalse(component.createPreferenceStore().getBoolean("notification_preference_water_intake_notification_time_range_meal_plan", true))
    }

    /**
     * Ana, signed in on the sign-in screen with notifications and exact alarms allowed, turns off the switch titled
     * [title]: the weekly worker queued under [worker] at her sign-in is cancelled.
     */
    private fun turningOffCancelsTheWeeklyWorker(title: Int, worker: String) {
        // Notifications and exact alarms are allowed before sign-in, so the sign-in can queue the
        // weekly worker.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val activity = openPreferences(signIn = {
            System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
            AppStart.installServices(app)
            AppStart.installProviders(app)
            SignInScreen.signIn(app, "ana.patient@example.test", "Patient-pass-1")
        })
        // Lists the states of the unique work. A single ENQUEUED entry means exactly one weekly
        // worker is waiting.
        fun weekly() = androidx.work.WorkManager.getInstance(app).getWorkInfosForUniqueWork(worker).get().map { it.state }
        AppStart.idleUntil(10_000) { weekly() == listOf(androidx.work.WorkInfo.State.ENQUEUED) }
        assertEquals(listOf(androidx.work.WorkInfo.State.ENQUEUED), weekly())

        // Unmerged nodes are read so that the switch can be found as a node apart from its title.
        val nodes = ComposeNodes.nodes(activity.window.decorView, merged = false)
        // The last node showing the title is the start point, and the first toggle after it is
        // taken as that title's switch.
        val at = nodes.indexOfLast { it.shows(app.getString(title)) }
        nodes.drop(at).first { it.config.contains(SemanticsProperties.ToggleableState) }.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeNodes.advance(100)

        // The same unique work must now hold one CANCELLED entry, not a new queued one.
        AppStart.idleUntil(10_000) { weekly() == listOf(androidx.work.WorkInfo.State.CANCELLED) }
        assertEquals(listOf(androidx.work.WorkInfo.State.CANCELLED), weekly())
    }

    @Test
    fun mealRemindersTurnedOffCancelTheirWeeklyWorker() =
        turningOffCancelsTheWeeklyWorker(R.string.preference_meal_notification_enabled_title, "ScheduleMealPlanNotificationsWorker")

    @Test
    fun notificationsTurnedOffCancelTheFoodDiaryRemindersWeeklyWorker() =
        turningOffCancelsTheWeeklyWorker(R.string.preference_notifications_enabled_title, "SchedulePrivaVexReminderNotificationsWorker")

    @Test
    fun remindersTurnedOnOnceExactAlarmsAreAllowedInTheSystemSettingsReadOnInTheirRow() {
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // Notifications are allowed but exact alarms are not, so the row first shows the option_2
        // status.
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(false)
        val activity = openPreferences()
        val title = app.getString(R.string.notification_preference_water_intake_notification_status_title)
        val on = app.getString(R.string.notification_preference_water_intake_notification_enable_option_0)
        // The row's summary embeds the status text with its first letter lower-cased, so the
        // expected text is built the same way.
        fun row(status: Int) = app.getString(R.string.notification_preference_water_intake_notification_status_summary,
            app.getString(status).replaceFirstChar { it.lowercase() })
        fun turnOn() {
            // The last clickable node showing the title is the row. Pressing it opens the choice
            // dialog, where the on option is picked.
            ComposeNodes.nodes(activity).last { it.shows(title) && it.config.contains(SemanticsActions.OnClick) }
                .config[SemanticsActions.OnClick].action!!.invoke()
            ComposeNodes.advance(100)
            AppStart.idleUntil { ComposeNodes.texts(dialog()).contains(on) }
            clickIn(dialog(), on)
        }
        assertTrue(ComposeNodes.texts(activity).contains(row(R.string.notification_preference_water_intake_notification_enable_option_2)))

        // Exact alarms are missing: the system settings open for them; she allows them there and comes back.
        while (org.robolectric.Shadows.shadowOf(app).nextStartedActivity != null) Unit
        turnOn()
        // Without exact alarms, the choice leads to a dialog whose Next button opens the system
        // settings.
        AppStart.idleUntil { ComposeNodes.texts(dialog()).contains(app.getString(R.string.view_word_next)) }
        clickIn(dialog(), app.getString(R.string.view_word_next))
        // Earlier started activities were drained above, so the next one is the settings request.
        AppStart.idleUntil { org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, org.robolectric.Shadows.shadowOf(app).nextStartedActivity.action)
        // Allowing exact alarms and then pausing and resuming the activity plays the return from
        // the settings. The second turnOn must then succeed.
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true)
        controller.pause().resume()
        turnOn()

        val enabled = row(R.string.notification_preference_water_intake_notification_enable_option_0)
        AppStart.idleUntil { ComposeNodes.texts(activity).contains(enabled) }
        assertTrue(ComposeNodes.texts(activity).contains(enabled))
        // The key is read with -1 as the default, so a missing key can't pass as the expected 0.
        val stored = { component.createPreferenceStore().preferences.getInt("notification_preference_water_intake_notification_status_key", -1) }
        AppStart.idleUntil { stored() == 0 }
        assertEquals(0, stored())
    }

    @Test
    fun remindersTurnedOnWithNeitherPermissionAskForNotificationsAndOpenTheExactAlarmSettings() {
        // This test grants no notification permission and disallows exact alarms, so both must be
        // requested.
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(false)
        val activity = openPreferences()
        val title = app.getString(R.string.notification_preference_water_intake_notification_status_title)
        val on = app.getString(R.string.notification_preference_water_intake_notification_enable_option_0)
        // Drains the activities started so far, so the check at the end sees only what this flow
        // starts.
        while (org.robolectric.Shadows.shadowOf(app).nextStartedActivity != null) Unit
        ComposeNodes.nodes(activity).last { it.shows(title) && it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ComposeNodes.advance(100)
        AppStart.idleUntil { ComposeNodes.texts(dialog()).contains(on) }
        clickIn(dialog(), on)
        AppStart.idleUntil { ComposeNodes.texts(dialog()).contains(app.getString(R.string.view_word_next)) }
        clickIn(dialog(), app.getString(R.string.view_word_next))

        // The permission request must ask for POST_NOTIFICATIONS alone.
        AppStart.idleUntil(10_000) { org.robolectric.Shadows.shadowOf(activity).lastRequestedPermission != null }
        assertEquals(listOf(android.Manifest.permission.POST_NOTIFICATIONS),
            org.robolectric.Shadows.shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
        // The exact-alarm settings are opened as well. The ?. makes a missing activity fail the
        // equality check instead of throwing.
        assertEquals(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, org.robolectric.Shadows.shadowOf(app).nextStartedActivity?.action)
    }
}

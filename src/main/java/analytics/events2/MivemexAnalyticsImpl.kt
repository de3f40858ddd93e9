/*
 * Sends each tracked event to up to three sinks (Amplitude, Firebase Analytics and the backend
 * events manager). Each sink is chosen by the event's EventOptions flags and by which provider
 * interfaces the event implements. setObserver keeps the shared user id, patient id and onboarding
 * user that track and flush read later. setEnabled gates the Amplitude path and user
 * identification. handleIntent turns notification-click extras into events and passes them back
 * through track. Backend sends are launched on the application scope, so track returns before they
 * finish.
 */
package analytics.events2

import analytics.EventsManager
import android.content.Intent
import android.os.Bundle
import app.database.DateTimeUtils
import com.amplitude.android.Amplitude
import com.amplitude.core.events.EventOptions as AmplitudeEventOptions
import com.amplitude.core.events.Identify
import com.google.firebase.analytics.FirebaseAnalytics
import java.time.LocalDateTime
import javax.inject.Inject
import javax.inject.Singleton
import analytics.events2.NotificationEvent.ClickedAppointmentReminderNotification
import analytics.events2.NotificationEvent.ClickedAppointmentReminderNotificationAction
import analytics.events2.NotificationEvent.ClickedNotification
import analytics.events2.NotificationEvent.ClickedNotificationAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Singleton
class MivemexAnalyticsImpl @Inject constructor(
    private val sender: Amplitude,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val mivemexEventsManager: EventsManager,
    private val applicationScope: CoroutineScope,
) : AnalyticsTracker {
    /**
     * Set only by setObserver while enabled and given a non-blank id; while it is null, track
     * sends nothing to Amplitude.
     */
    private var userId: String? = null
    /**
     * Read by flush to send patient events; a change to null makes setObserver clear the stored
     * events that have no user.
     */
    private var patientId: Long? = null
    /**
     * Replaced on every setObserver call, including by null, and attached as the user of
     * consent-aware backend events.
     */
    private var onboardingUser: MivemexAnalyticsUser.OnboardingUser? = null
    /**
     * Starts false, so no Amplitude event or user id goes out until setEnabled(true) and then a
     * later setObserver call.
     */
    private var enabled = false
    override suspend fun updateConsent(analyticsConsent: Boolean, trackingConsent: Boolean) {
        mivemexEventsManager.delayEventsWithUser(analyticsConsent, trackingConsent)
    }

    override fun handleIntent(intent: Intent?) {
        val bundle = intent?.extras
        // A null intent, missing extras or an unknown name reaches the else branch and tracks
        // nothing.
        when (bundle?.getString("mivemex_analytics_event_name")) {
            "click_appointment_reminder_notification_action" -> track(
                ClickedAppointmentReminderNotificationAction(
                    intent
                )
            )

            "click_appointment_reminder_notification" -> track(
                ClickedAppointmentReminderNotification(
                    intent
                )
            )

            "click_notification_action" -> track(ClickedNotificationAction(intent))
            "click_notification" -> track(ClickedNotification(intent))
            else -> return
        }
    }

    override fun track(event: NamedEvent, time: LocalDateTime?, eventOptions: EventOptions) {
        val name = event.name
        // All four conditions must hold: the flag, a known user id, enabled, and a
        // PropertiesProvider event; otherwise this sink is skipped silently.
        if (eventOptions.amplitudeTrackingEnabled && userId != null && enabled
            && event is PropertiesProvider
        ) {
            val options = AmplitudeEventOptions()
            // With no time given, the timestamp stays null.
            options.timestamp = time?.let { DateTimeUtils.toEpochMillis(it) }
            // Properties are only attached for notification events
            val properties =
                event
                    .properties
                    .takeIf { event is NotificationEvent }
                    ?.associate {
                        // associate keeps the last value when two properties share a name.
                        it.name to (it.value)
                    }
            sender.track(name, properties, options)
        }
        // Unlike Amplitude, Firebase does not depend on the user id or the enabled switch.
        if (eventOptions.firebaseTrackingEnabled && event is ExtraPropertiesProvider) {
            val properties =
                event
                    .extraProperties
                    .takeIf { event is NotificationEvent }
                    ?.associate {
                        it.name to (it.value)
                    }

            // Each value is stored as its toString, so an Int 3 becomes "3"; a non-notification
            // event gets a null bundle and is logged without parameters.
            val bundle = properties?.let { map ->
                val bundleV2 = Bundle()

                map.forEach { (key, value) -> bundleV2.putString(key, value.toString()) }
                bundleV2
            }

            firebaseAnalytics.logEvent(name, bundle)
        }
        // An event implementing both interfaces is sent by both backend calls.
        if (eventOptions.backendTrackingEnabled) {
            if (event is JsonPropertiesProvider) {
                applicationScope.launch {
                    val eventName = event.name
                    val properties = event.jsonProperties
                    mivemexEventsManager.trackPatientEvent(eventName, properties)
                }
            }
            if (event is ConsentAwarePropertiesProvider) {
                // Copied before launching so the coroutine uses the user current at this call,
                // even if setObserver replaces it first.
                val onboardingUser = onboardingUser
                applicationScope.launch {
                    mivemexEventsManager.trackValmeNoEvent(
                        name = event.name,
                        properties = event.jsonProperties,
                        user = onboardingUser,
                        time = time ?: LocalDateTime.now(),
                        alwaysSend = event.isEnabled,
                    )
                }
            }
        }
    }

    override suspend fun flush() {
        // Sends the stored events of the known users now, and those without a user as the current
        // patient's; FlushMivemexEventsWorker calls this.
        mivemexEventsManager.flushEventsWithUser()
        // With no known patient, only events that have a user are flushed.
        patientId?.let { mivemexEventsManager.flushPatientEvents(it) }
    }

    override fun setObserver(user: MivemexAnalyticsUser?) {
        val newUserId = user?.id
        // A null user, a blank id or disabled tracking clears the Amplitude and Firebase user id
        // if one was set.
        if (user != null && !newUserId.isNullOrBlank() && enabled) {
            // The same id is not set again, but the identify properties below are still sent on
            // every call.
            if (newUserId != userId) {
                userId = user.id
                sender.setUserId(newUserId)
                firebaseAnalytics.setUserId(newUserId)
            }

            val identify = Identify()
            mapOf(
                "mivemex_os" to "Android",
                "company" to user.mivemexCareCompany,
                "account_type" to user.accountType,
                "number_of_days" to user.numberOfDays,
                "has_fitness_app_integration" to user.hasFitnessAppIntegrations,
                "schedule_notifications" to user.notificationTypes(),
            ).forEach { (key, value) ->
                if (value != null) {
                    identify.set(key, value)
                }
            }
            sender.identify(identify)
        } else if (userId != null) {
            userId = null
            sender.setUserId(null)
            firebaseAnalytics.setUserId(null)
        }
        // Written for any non-null user, even when disabled or the id is blank; lists are
        // comma-joined, and a null company or login date becomes an empty string.
        if (user != null) {
            firebaseAnalytics.apply {
                setUserProperty("account_type", user.accountType)
                setUserProperty("permission", user.permissions.joinToString(","))
                setUserProperty("notifications", user.notifications.joinToString(","))
                setUserProperty("integration", user.integrations.joinToString(","))
                setUserProperty("number_of_days", user.numberOfDays.toString())
                setUserProperty("mivemex_care_company", user.mivemexCareCompany.orEmpty())
                setUserProperty(
                    "first_login_date",
                    user.firstLoginDate?.let { DateTimeUtils.formatOffsetDateTime(it) }.orEmpty(),
                )
                setUserProperty("schedule_notifications", user.notificationTypes().joinToString(","))
            }
        }
        val newPatientId = user?.patientId
        // Only a change does work; moving from a patient to none launches the clearing of events
        // without a user.
        if (newPatientId != patientId) {
            patientId = newPatientId
            if (newPatientId == null) {
                applicationScope.launch { mivemexEventsManager.clearEventsWithoutUser() }
            }
        }
        onboardingUser = user?.onboardingUser
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * E.g. notifications enabled but alarms not allowed gives ["notify"]; neither gives an empty
     * list.
     */
    private fun MivemexAnalyticsUser.notificationTypes(): List<String> =
        buildList {
            if (notificationsEnabled) {
                add("notify")
            }
            if (canScheduleAlarms) {
                add("schedule")
            }
        }
}

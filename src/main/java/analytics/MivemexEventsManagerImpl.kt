/*
 * Queues analytics events in a Room database and uploads them through AppEventsService, with
 * WorkManager running the upload later. Each tracking call writes an event row and its property
 * rows in one transaction, then replaces the single unique flush job named by WORKER_NAME.
 * flushPatientEvents posts the rows from eventDao.getAll for a patient id, and flushEventsWithUser
 * posts each stored user's dated events. Both flushes run under flushMutex. Rows are deleted one
 * chunk at a time, only after that chunk's request completes. A DataStore boolean can hold back
 * the user-linked flush.
 */
package analytics

import analytics.events2.EventProperty
import analytics.events2.MivemexAnalyticsUser
import analytics2.DeviceInfoProvider
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.analytics2.EventEntity
import app.analytics2.EventPropertyEntity
import app.analytics2.UserEntity
import app.analytics2.UserEventPropertyEntity
import app.analytics2.UserPropertyEntity
import app.analytics2.UserWithUserAndEventProperties
import app.database.DateTimeUtils
import app.di2.ServiceProvider
import androidx.room.withTransaction
import co.torravel.mivemex.analytics.data.local.db.AnalyticsDatabase
import co.torravel.mivemex.analytics.data.network.AppEventsService
import co.torravel.mivemex.analytics.data.network.SendOnboardingEventsRequest
import co.torravel.mivemex.analytics.data.network.SendPatientAppEventsRequest
import co.torravel.mivemex.analytics.data.worker.FlushMivemexEventsWorker
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.time.LocalDateTime

/**
 * Preference and flush calls switch to dispatchers.primary, while the track and clear calls run in
 * the caller's coroutine context.
 */
class MivemexEventsManagerImpl(
    private val appEventsService: AppEventsService,
    private val analyticsDatabase: AnalyticsDatabase,
    private val dispatchers: ServiceProvider,
    private val workManager: WorkManager,
    private val dataStore: DataStore<Preferences>,
    private val deviceInfoProvider: DeviceInfoProvider,
) : EventsManager {
    /**
     * Shared by both flush paths, so one flush's reads, sends and deletes finish before another
     * flush starts reading rows.
     */
    private val flushMutex = Mutex()
    /**
     * The flag is written before the flush runs. When revoking with clearIfRevoked,
     * flushEventsWithUser therefore reads false and sends the queued user events.
     */
    override suspend fun delayEventsWithUser(granted: Boolean, clearIfRevoked: Boolean) {
        withContext(dispatchers.primary) {
            dataStore.edit { prefs -> prefs[DELAY_EVENTS_WITH_USER_KEY] = granted }
            if (!granted && clearIfRevoked) flushEventsWithUser()
        }
    }

    override suspend fun flushEventsWithUser() {
        withContext(dispatchers.primary) {
            // While the flag is true, nothing is sent and rows stay stored. A missing key counts
            // as false.
            if (isDelayEventsEnabled()) return@withContext
            flushMutex.withLock { flushAllEvents() }
        }
    }

    override suspend fun flushPatientEvents(patientId: Long) {
        withContext(dispatchers.primary) {
            flushMutex.withLock {
                // With 45 rows this sends requests of 20, 20 and 5. If a send throws, the
                // exception leaves the lock, later chunks are skipped and the failed chunk's rows
                // stay stored.
                analyticsDatabase.eventDao.getAll().chunked(20).forEach { chunk ->
                    val events = chunk.map { v ->
                        SendPatientAppEventsRequest.EventResource(
                            v.event.name,
                            v.event.uuid,
                            if (v.eventProperties.isEmpty()) null else JsonObject().apply {
                                v.eventProperties.forEach { p -> add(p.name, p.value) }
                            }
                        )
                    }
                    appEventsService.sendPatientAppEvents(patientId, SendPatientAppEventsRequest(events)).await()
                    // Only ids that are not null are deleted, and only after await returned for
                    // this chunk.
                    analyticsDatabase.eventDao.deleteByIds(*chunk.mapNotNull { it.event.id }.toLongArray())
                }
            }
        }
    }

    /**
     * REPLACE cancels any pending job with the same name, so the latest schedule wins. toInt keeps
     * only the low 32 bits of a Long.
     */
    override suspend fun scheduleFlush(delay: Long) {
        withContext(dispatchers.primary) {
            workManager
                .beginUniqueWork(
                    WORKER_NAME,
                    ExistingWorkPolicy.REPLACE,
                    FlushMivemexEventsWorker.buildRequest(delay.toInt())
                ).enqueue()
        }
    }

    override suspend fun trackPatientEvent(name: String, properties: Set<EventProperty<JsonElement?>>) {
        // The event insert and its property writes share one transaction, so each property
        // references the new id and a failure rolls both back.
        analyticsDatabase.withTransaction {
            val eventId =
                analyticsDatabase.eventDao.insert(
                    EventEntity(name = name)
                )
            val eventProperties =
                properties.map { property ->
                    EventPropertyEntity(
                        name = property.name,
                        value = property.value ?: JsonNull.INSTANCE,
                        eventId = eventId
                    )
                }
            analyticsDatabase.eventPropertyDao.writeBatch(*eventProperties.toTypedArray())
        }
        // reachBufferSize counts rows without a user. At 10 or more the worker is built with 0,
        // otherwise with 20, in whatever unit buildRequest uses.
        val delay =
            if (reachBufferSize()) {
                0
            } else {
                20
            }
        // Each tracked event replaces the pending job. While fewer than 10 rows are buffered,
        // steady tracking keeps resetting the 20 delay.
        workManager
            .beginUniqueWork(
                WORKER_NAME,
                ExistingWorkPolicy.REPLACE,
                FlushMivemexEventsWorker.buildRequest(delay)
            ).enqueue()
    }

    override suspend fun trackValmeNoEvent(
        name: String,
        properties: Set<EventProperty<JsonElement?>>,
        user: MivemexAnalyticsUser.OnboardingUser?,
        time: LocalDateTime,
        alwaysSend: Boolean
    ) {
        // The transaction yields false when no user is given and no user is stored. In that case
        // the event is dropped and no job is enqueued.
        val shouldEnqueue =
            analyticsDatabase.withTransaction {
                val userId =
                    if (user == null) {
                        // Falls back to the last stored user id. The early return happens before
                        // anything is written.
                        analyticsDatabase.userDao.getLastId() ?: return@withTransaction false
                    } else {
                        trackUserAnalytics(user)
                    }
                // The formatted date-time is what lets sendEventsBatch pick the row up, since it
                // skips rows whose eventDateTime is null.
                val offsetDateTime = DateTimeUtils.toOffsetDateTime(time)
                val eventId =
                    analyticsDatabase.eventDao.insert(
                        EventEntity(
                            name = name,
                            eventDateTime = DateTimeUtils.formatOffsetDateTime(offsetDateTime),
                            userId = userId,
                            alwaysSend = alwaysSend
                        )
                    )
                val eventProperties =
                    properties.map { property ->
                        EventPropertyEntity(
                            name = property.name,
                            value = property.value ?: JsonNull.INSTANCE,
                            eventId = eventId
                        )
                    }
                analyticsDatabase.eventPropertyDao.writeBatch(*eventProperties.toTypedArray())

                true
            }
        // Unlike trackPatientEvent, a user-linked event schedules an immediate flush, with no
        // buffer check.
        if (shouldEnqueue) {
            workManager.beginUniqueWork(
                WORKER_NAME,
                ExistingWorkPolicy.REPLACE,
                FlushMivemexEventsWorker.buildRequest(0)
            ).enqueue()
        }
    }

    /**
     * Deletes only rows without a user, then cancels the pending flush. Rows linked to a user stay
     * stored.
     */
    override suspend fun clearEventsWithoutUser() {
        analyticsDatabase.eventDao.deleteWithoutUser()
        workManager.cancelUniqueWork(WORKER_NAME)
    }

    // True once at least 10 events are stored.
    suspend fun reachBufferSize(): Boolean =
        analyticsDatabase.eventDao.countWithoutUser() >= 10

    /**
     * Walks every stored user, not just the current one. A send that throws stops the loop, and
     * later users' events remain.
     */
    private suspend fun flushAllEvents() {
        val queue = analyticsDatabase.userDao.getAllItems()
        queue.forEach { current -> sendEventsBatch(current) }
    }

    /**
     * first() takes the current snapshot of the preferences rather than collecting the flow.
     */
    private suspend fun isDelayEventsEnabled(): Boolean =
        dataStore.data.first()[DELAY_EVENTS_WITH_USER_KEY] ?: false

    // Reuses the current user if it matches the given one; otherwise stores a new user with its properties.
    private suspend fun trackUserAnalytics(user: MivemexAnalyticsUser.OnboardingUser): Long {
        // Only partner users get an id property. For other types this stays null, which skips the
        // id match and the id property.
        val partnerId =
            if (user.type == "partner") {
                JsonPrimitive(user.id)
            } else {
                null
            }
        val partnerEmail =
            if (user.type == "partner") {
                // A partner with no email stores JsonNull instead of omitting the property, so a
                // later call that also lacks an email still matches.
                user.email?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE
            } else {
                null
            }
        // The voucher is always stored, as JsonNull when absent.
        val voucher = user.voucherEventProperty?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE
        val currentQueue = analyticsDatabase.userDao.getCurrent()
        // Reuse needs the same type and companyId. For partners the stored id and email properties
        // must also match, so a partner with the same id but a new email gets a new user row.
        if (currentQueue != null && currentQueue.user.type == user.type) {
            val current = currentQueue.user
            val partnerIdMatches =
                if (user.type != "partner") {
                    true
                } else {
                    currentQueue.userProperties.any { p ->
                        p.name == "partner_user_id" && p.value == partnerId
                    }
                }
            val partnerEmailMatches =
                if (user.type != "partner") {
                    true
                } else {
                    currentQueue.userProperties.any { p ->
                        p.name == "partner_user_email" && p.value == partnerEmail
                    }
                }
            if (partnerIdMatches && partnerEmailMatches && current.companyId == user.companyId) {
                // Throws if the matching stored user has no id.
                return requireNotNull(current.id)
            }
        }
        // Any mismatch inserts a new user rather than updating the old one. Events of earlier
        // users are still sent, because flushAllEvents iterates all users.
        val userId =
            analyticsDatabase.userDao.save(
                UserEntity(
                    uuid = user.id,
                    type = user.type,
                    companyId = user.companyId
                )
            )
        val deviceInfo = deviceInfoProvider.buildDeviceInfo(user.appVersionName)

        // listOfNotNull drops the two partner entries when they are null, so non-partner users get
        // six properties and partners get eight.
        val userProperties =
            listOfNotNull(
                UserPropertyEntity(
                    name = "mivemex_os",
                    value = JsonPrimitive("Android"),
                    userId = userId
                ),
                UserPropertyEntity(
                    name = "mivemex_os_version",
                    value = JsonPrimitive(deviceInfo.osVersion),
                    userId = userId
                ),
                UserPropertyEntity(
                    name = "mivemex_device_version",
                    value = JsonPrimitive(deviceInfo.deviceVersion),
                    userId = userId
                ),
                UserPropertyEntity(
                    name = "mivemex_app_version",
                    value = JsonPrimitive(deviceInfo.appVersion),
                    userId = userId
                ),
                UserPropertyEntity(
                    name = "mivemex_screen_resolution",
                    value = JsonPrimitive(deviceInfo.screenResolution),
                    userId = userId
                ),
                UserPropertyEntity(
                    name = "mivemex_language",
                    value = JsonPrimitive(deviceInfo.language),
                    userId = userId
                ),
                partnerEmail?.let { email ->
                    UserPropertyEntity(
                        name = "partner_user_email",
                        value = email,
                        userId = userId
                    )
                },
                partnerId?.let { id ->
                    UserPropertyEntity(
                        name = "partner_user_id",
                        value = id,
                        userId = userId
                    )
                }
            )
        analyticsDatabase.userPropertyDao.upsertEntries(*userProperties.toTypedArray())
        val userEventProperties =
            arrayOf(
                UserEventPropertyEntity(
                    name = "voucher",
                    value = voucher,
                    userId = userId
                )
            )
        // The voucher is merged into every event's properties at send time in sendEventsBatch.
        analyticsDatabase.userEventPropertyDao.upsertAll(*userEventProperties)

        return userId
    }

    // Sends the user's dated events in chunks of 20 and deletes each chunk once sent.
    private suspend fun sendEventsBatch(user: UserWithUserAndEventProperties) {
        // Throws for a stored user without an id, which ends the flush.
        val userId = requireNotNull(user.user.id)
        // Rows with a null eventDateTime are neither sent nor deleted here.
        val items =
            analyticsDatabase.eventDao
                .getByUserId(userId)
                .filterNot { v -> v.event.eventDateTime == null }
        if (items.isEmpty()) {
            return
        }
        items.chunked(20).forEach { entry ->
            val eventResources =
                entry.map { v ->
                    val properties =
                        if (v.eventProperties.isEmpty() &&
                            user.userEventProperties.isEmpty()
                        ) {
                            null
                        } else {
                            JsonObject().apply {
                                v.eventProperties.forEach { p -> add(p.name, p.value) }
                                // User event properties are added after the event's own
                                // properties, so a same-named user value replaces the event value
                                // in the JsonObject.
                                user.userEventProperties.forEach { p -> add(p.name, p.value) }
                            }
                        }
                    SendOnboardingEventsRequest.EventResource(
                        name = v.event.name,
                        uuid = v.event.uuid,
                        alwaysSend = v.event.alwaysSend,
                        eventProperties = properties,
                        eventDateTime = requireNotNull(v.event.eventDateTime)
                    )
                }
            val keys =
                entry.mapNotNull { v ->
                    v.event.id
                }
            val onboardingEventUser =
                SendOnboardingEventsRequest.OnboardingEventUser(
                    uuid = user.user.uuid,
                    type = user.user.type,
                    companyId = user.user.companyId,
                    userProperties = JsonObject().apply {
                        // "platform" is added first, so a stored user property with the same name
                        // overrides it.
                        add("platform", JsonPrimitive("Android"))
                        user.userProperties.forEach { p -> add(p.name, p.value) }
                    }
                )
            val request = SendOnboardingEventsRequest(eventResources, onboardingEventUser)
            appEventsService.sendOnboardingEvents(request).await()
            // Rows are deleted only after this chunk's request completes, so a failed send leaves
            // the chunk for the next flush.
            analyticsDatabase.eventDao.deleteByIds(*keys.toLongArray())
        }
    }

    companion object {
        /**
         * scheduleFlush, both track methods and clearEventsWithoutUser all use this one unique
         * work name, so at most one flush job is pending at a time.
         */
        private const val WORKER_NAME = "FlushMivemexEventsWorker"
        /**
         * Stores the delay flag read by isDelayEventsEnabled and written by delayEventsWithUser.
         */
        private val DELAY_EVENTS_WITH_USER_KEY = booleanPreferencesKey("delay_events_with_user")
    }
}

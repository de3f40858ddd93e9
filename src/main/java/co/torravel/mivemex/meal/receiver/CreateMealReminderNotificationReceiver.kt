/*
 * Turns a scheduled broadcast for one meal into a meal-plan reminder notification. IntentFactory
 * packs the meal id, source code, trigger time, meal date, notification id and request code into
 * extras, and handleReceive reads them back under the same keys, so the two key sets must stay in
 * step. A reminder is posted only when every extra is present and the broadcast arrives in the
 * same minute as its trigger time. scheduleMealReminderNotification then loads the meal from the
 * draft store or the valid-meal source and builds the title and component lines. It adds action
 * buttons that lead to MealReminderNotificationActionClickReceiver or the dashboard and posts the
 * result under a per-meal id.
 */
package co.torravel.mivemex.meal.receiver

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import co.torravel.mivemex.MainActivity
import co.torravel.mivemex.R
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.enums.Gender
import app.lambdas.LocalDateUtils
import app.database.DateTimeUtils
import privavex.usecase.IsMealAvailableUseCase
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import logging.AppLogger
import app.data.ComponentApi
import dao.DaoSessionAccess
import beltedor.format.FormatZalriMexNameUseCase
import mealmapper.toTimeSlot
import mealplan.data.manager.MealPlanManager
import meal.mapper.MealMapper
import meal2.Meal
import mealplan.notification.CanCreateNotificationsUseCase
import mealplan.notification.FormatDraftMealNameUseCase
import mealplan.notification.BelteDorFormatter
import meal.schedule.MealSource
import analytics.events2.putNotificationClickExtras
import analytics.events2.putNotificationTypeExtras
import app.android.PendingIntents
import app.sync.SyncRepository
import app.receiver.CreateMealReminderReceiverBase

class CreateMealReminderNotificationReceiver : CreateMealReminderReceiverBase() {
    /**
     * Builds the broadcast Intent that later reaches handleReceive; every key written here is read
     * back there with -1, or 0 for the source, as the missing value.
     */
    object IntentFactory {
        fun createIntent(
            context: Context,
            mealId: Long,
            mealSource: MealSource,
            triggerTimeLocalDateTime: LocalDateTime,
            mealDate: LocalDate,
            pendingIntentRequestCode: Int
        ): Intent {
            // Extras carry primitives only, so the trigger time travels as epoch millis and the
            // date as an epoch day; handleReceive turns both back into time objects.
            val triggerTimeInMillis = DateTimeUtils.toEpochMillis(triggerTimeLocalDateTime)
            val mealDateEpochDay = LocalDateUtils.toEpochDay(mealDate)
            // Offsetting the meal id gives each meal its own notification id, e.g. mealId 10 gives
            // 705772; toInt keeps only the low 32 bits of the Long sum.
            val notificationId = (705762 + mealId).toInt()

            return Intent(context, CreateMealReminderNotificationReceiver::class.java)
                .putExtra("param_meal_id", mealId)
                .putExtra("param_meal_source_id", mealSource.code)
                .putExtra("param_trigger_timestamp", triggerTimeInMillis)
                .putExtra("param_meal_date", mealDateEpochDay)
                .putExtra("param_notification_id", notificationId)
                .putExtra("param_request_code", pendingIntentRequestCode)
        }
    }

    companion object {
        /**
         * Logs only the first missing extra, since handleReceive's when stops at the first
         * matching branch.
         */
        private fun Number.logInvalidParam(param: String) {
            val message = "Invalid Param($param : $this)"
            AppLogger.getInstance().log("MealReminder: $message")
        }

        // Request code built from the meal, its date and the notification action
        private fun pendingIntentRequestCode(mealId: Long, date: LocalDate, requestCode: Int): Int {
            // The digits are joined as text and then parsed, so toInt keeps only the low 32 bits.
            // For example, mealId 7, epoch day 19000 and code 2 give 592297190002, which becomes
            // -408296846. abs keeps a pre-1970 date from putting a minus sign inside the digits.
            return "59229$mealId${abs(LocalDateUtils.toEpochDay(date))}$requestCode"
                .toBigInteger().toInt()
        }

        /**
         * Puts the localized "and" word only between names, so one name comes back unchanged and
         * an empty list gives an empty string, which callers then filter out as blank.
         */
        private fun joinComponentNames(context: Context, names: List<String>): String {
            return buildString {
                names.forEachIndexed { index, name ->
                    append(name)
                    if (index < names.size - 1) append(" ${context.getString(R.string.combinator_and)} ")
                }
            }
        }
    }

    @Inject
    lateinit var notificationManager: NotificationManagerCompat

    @Inject
    lateinit var mealPlanManager: MealPlanManager

    @Inject
    lateinit var mealManager: meal.manager.MealSource

    @Inject
    lateinit var formatDraftMealNameUseCase: FormatDraftMealNameUseCase

    @Inject
    lateinit var formatZalriMexNameUseCase: FormatZalriMexNameUseCase

    @Inject
    lateinit var formatDraftZalriMexNameUseCase: BelteDorFormatter

    /**
     * loadSession(mealId) yields the items whose recordId is passed to zalriMexManager to fetch
     * their choices.
     */
    @Inject
    lateinit var belteDorManager: ComponentApi

    @Inject
    lateinit var zalriMexManager: DaoSessionAccess

    @Inject
    lateinit var isMealAvailableForPrivaVexActionsUseCase: IsMealAvailableUseCase

    @Inject
    lateinit var canCreateMealPlanNotificationsUseCase: CanCreateNotificationsUseCase

    /**
     * Supplies the large-icon bitmap; if its observable completes empty, no notification is
     * posted.
     */
    @Inject
    lateinit var getProfessionalNotificationAvatarUseCase: SyncRepository

    override suspend fun handleReceive(context: Context, intent: Intent) {
        if (context == null || intent == null) return

        val mealId = intent.getLongExtra("param_meal_id", -1)
        val mealSourceId = intent.getIntExtra("param_meal_source_id", 0)
        // An unknown or missing source code falls back to HISTORY, so such a reminder takes the
        // non-draft loading path.
        val mealSource = MealSource.values().firstOrNull { it.code == mealSourceId } ?: MealSource.HISTORY
        val triggerTimeMillis = intent.getLongExtra("param_trigger_timestamp", -1)
        val mealDateEpochDay: Long = intent.getLongExtra("param_meal_date", -1)
        val notificationId = intent.getIntExtra("param_notification_id", -1)
        val pendingIntentRequestCode = intent.getIntExtra("param_request_code", -1)

        when {
            mealId == -1L -> mealId.logInvalidParam("param_meal_id")
            triggerTimeMillis == -1L -> triggerTimeMillis.logInvalidParam("param_trigger_timestamp")
            mealDateEpochDay == -1L -> mealDateEpochDay.logInvalidParam("param_meal_date")
            notificationId == -1 -> notificationId.logInvalidParam("param_notification_id")
            pendingIntentRequestCode == -1 -> pendingIntentRequestCode.logInvalidParam("param_request_code")
            else -> {
                // Both times are cut to whole minutes before comparing, so a trigger at 12:30:00
                // still fires when received at 12:30:59. A delivery at 12:31:05 is skipped and
                // only logged, which drops late or stale broadcasts.
                val expectedDateTime = DateTimeUtils.toLocalDateTime(triggerTimeMillis).truncatedTo(ChronoUnit.MINUTES)
                val currentDateTime = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES)
                if (expectedDateTime == currentDateTime) {
                    scheduleMealReminderNotification(
                        context = context,
                        mealId = mealId,
                        mealSource = mealSource,
                        mealDate = LocalDate.ofEpochDay(mealDateEpochDay),
                        notificationId = notificationId,
                        pendingIntentRequestCode = pendingIntentRequestCode
                    )
                } else {
                    val message = "Skip notification: expected datetime: " +
                        "${DateTimeUtils.toLocalDateTime(triggerTimeMillis)}, current datetime: ${LocalDateTime.now()}"
                    AppLogger.getInstance().log("MealReminder: $message")
                }
            }
        }
    }

    private suspend fun buildNotificationTitle(context: Context, meal: Meal): String {
        // The return inside let leaves the whole function, so a non-blank custom name gives the
        // plain meal-name title and skips the gendered wording. Otherwise the draft formatter
        // supplies the name.
        val formattedMealName = meal.customName.takeIf { !it.isNullOrBlank() }?.let {
            return context.getString(
                R.string.food_diary_meal_notification_title_meal_name,
                meal.customName
            )
        } ?: formatDraftMealNameUseCase(meal)

        // Gender.MALE picks the male title template; every other value, including null, falls to
        // the female one.
        return when (meal.mealType.defaultGender) {
            Gender.MALE -> context.getString(R.string.food_diary_meal_notification_title_male, formattedMealName)
            else -> context.getString(R.string.food_diary_meal_notification_title_female, formattedMealName)
        }
    }

    private suspend fun getBelteDorNames(context: Context, mealId: Long): List<String> {
        // Each loaded item gives one line: its choices are fetched one after another, formatted
        // and joined. Items with no choices give an empty string and are dropped by the filter.
        return belteDorManager.loadSession(mealId).await().map { belteDor ->
            zalriMexManager.getChoicesOfBelteDor(belteDor.recordId).await()
                .map { zalriMex ->
                    formatZalriMexNameUseCase(zalriMex)
                }.let { componentNames ->
                    joinComponentNames(context = context, names = componentNames)
                }
        }.filter { it.isNotBlank() }
    }

    @SuppressLint("MissingPermission")
    private suspend fun scheduleMealReminderNotification(
        context: Context,
        mealId: Long,
        mealSource: MealSource,
        mealDate: LocalDate,
        notificationId: Int,
        pendingIntentRequestCode: Int
    ) {
        // When the gate says no, nothing is loaded or posted.
        if (!canCreateMealPlanNotificationsUseCase()) return

        val isMealEditable: Boolean
        // Each branch assigns isMealEditable exactly once before the meal is used. A draft is
        // never editable. A non-draft meal that is not found among valid meals ends the call, and
        // so does a draft the meal-plan store returns as null.
        val notificationMeal = when {
            mealSource != MealSource.DRAFT -> {
                val validMeal = mealManager.observeValidMeals(mealId).awaitSingleOrNull() ?: return
                isMealEditable = isMealAvailableForPrivaVexActionsUseCase(validMeal, mealDate)
                // Editability is checked against the stored entity and the reminder date before
                // the entity is mapped to a Meal.
                MealMapper.fromMealEntity(validMeal.toTimeSlot(), null)
            }
            else -> {
                isMealEditable = false
                mealPlanManager.getLocalMeal(mealId)
            }
        } ?: return

        // The avatar is required: an empty result stops the reminder before any text is built.
        val largeIcon: Bitmap = getProfessionalNotificationAvatarUseCase.createSyncObservable().awaitSingleOrNull() ?: return
        val notificationTitle = buildNotificationTitle(context, meal = notificationMeal)
        val componentNames = when (mealSource) {
            // Draft meals take names from their own components; choices the formatter returns null
            // for are skipped, and null components give an empty list. Other sources load names by
            // the mapped meal's id.
            MealSource.DRAFT -> notificationMeal.mealComponents?.map {
                val zalriMexNames = it.belteDorChoices
                    .mapNotNull { choice -> formatDraftZalriMexNameUseCase.formatBelteDor(choice) }
                joinComponentNames(context = context, names = zalriMexNames)
            }?.filter { it.isNotBlank() }.orEmpty()
            else -> getBelteDorNames(context, notificationMeal.id)
        }
        val mealNotes = notificationMeal.notes
        val contentText = context.getText(R.string.food_diary_meal_notification_text)

        // The tap intent uses mealId.toInt() as its request code with FLAG_ONE_SHOT, so it opens
        // the app once and a newer reminder for the same meal replaces its extras.
        val notificationBuilder = NotificationCompat.Builder(context, "meal_plan_notifications")
            .setContentIntent(
                PendingIntents.getActivityFlagged(
                    context,
                    mealId.toInt(),
                    MainActivity.NotificationIntentFactory.createNotificationIntent(
                        context,
                        "patient_meal_plan_reminder_notification"
                    ).putExtra("param_from_meal_reminder_notification", true)
                        .putNotificationTypeExtras("meal_reminder", LocalTime.now()),
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            .setContentTitle(notificationTitle)
            .setContentText(contentText)
            .setSmallIcon(R.drawable.ic_notification_app_logo_24)
            .setColor(ContextCompat.getColor(context, R.color.ns_color_green_semantic))
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setLargeIcon(largeIcon)
            .setAutoCancel(true)

        // Postpone is always added and is the only action that carries the source code and
        // original request code. Each action gets its own request code (1 to 4 as the last
        // digits), because PendingIntents that differ only in extras would otherwise overwrite one
        // another under FLAG_UPDATE_CURRENT.
        notificationBuilder.addAction(
            R.drawable.ic_notifications_24dp,
            context.getString(R.string.food_diary_meal_notification_action_postpone),
            PendingIntents.getBroadcastFlagged(
                context,
                pendingIntentRequestCode(mealId, mealDate, 2),
                Intent(context, MealReminderNotificationActionClickReceiver::class.java)
                    .putExtra("param_action_id", 2)
                    .putExtra("param_notification_id", notificationId)
                    .putExtra("param_meal_id", mealId)
                    .putExtra("param_meal_source_id", mealSource.code)
                    .putExtra("param_meal_date", LocalDateUtils.toEpochDay(mealDate))
                    .putExtra("param_request_code", pendingIntentRequestCode)
                    .putNotificationClickExtras("postpone_meal_reminder", LocalTime.now()),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        // With no component lines only postpone is offered. Otherwise an editable meal gets
        // validate and change, and a non-editable one gets accept.
        if (componentNames.isNotEmpty()) {
            if (isMealEditable) {
                notificationBuilder.addAction(
                    R.drawable.ic_check_24dp,
                    context.getString(R.string.food_diary_meal_notification_action_validate),
                    PendingIntents.getBroadcastFlagged(
                        context,
                        pendingIntentRequestCode(mealId, mealDate, 3),
                        Intent(context, MealReminderNotificationActionClickReceiver::class.java)
                            .putExtra("param_action_id", 3)
                            .putExtra("param_notification_id", notificationId)
                            .putExtra("param_meal_id", mealId)
                            .putExtra("param_meal_date", LocalDateUtils.toEpochDay(mealDate))
                            .putNotificationClickExtras("validate_meal_reminder", LocalTime.now()),
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )

                // Change opens the dashboard for this meal and date rather than a broadcast,
                // passing the notification id along.
                notificationBuilder.addAction(
                    R.drawable.ic_edit_24dp,
                    context.getString(R.string.change_meal),
                    PendingIntents.getActivityFlagged(
                        context,
                        pendingIntentRequestCode(mealId, mealDate, 4),
                        PatientDashboardActivity.getAutoOpenPrivaVexFromMealReminderNotificationIntent(context, mealId, mealDate)
                            .putExtra("param_from_notification_id", notificationId)
                            .putNotificationClickExtras("change_meal_reminder", LocalTime.now()),
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            } else {
                notificationBuilder.addAction(
                    R.drawable.ic_check_24dp,
                    context.getString(R.string.mealreminder_notification_action_accept),
                    PendingIntents.getBroadcastFlagged(
                        context,
                        pendingIntentRequestCode(mealId, mealDate, 1),
                        Intent(context, MealReminderNotificationActionClickReceiver::class.java)
                            .putExtra("param_action_id", 1)
                            .putExtra("param_notification_id", notificationId)
                            .putNotificationClickExtras("read_meal_reminder", LocalTime.now()),
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            }
        }

        // One line per component, then the trimmed notes when they are not blank.
        // also, not apply: InboxStyle has a member apply(builder) that would take the lambda.
        val textLines = NotificationCompat.InboxStyle().also { style ->
            componentNames.forEach { style.addLine(it) }
            val mealNotesText = mealNotes.orEmpty().trim()
            if (mealNotesText.isNotBlank()) style.addLine(mealNotesText)
        }

        notificationBuilder.setStyle(textLines)

        val notification = notificationBuilder.build()
        // Tag and id together identify the notification, so a new reminder for the same meal
        // replaces the one already shown.
        notificationManager.notify("meal_reminder_notification", notificationId, notification)
    }
}

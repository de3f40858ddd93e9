/*
 * Runs one of four unrelated background jobs chosen by kind. The fields first and second hold that
 * job's inputs and are cast to the types the chosen case expects, so kind and arguments must be
 * paired to match when the task is built. Kind 0 records an app access date in preferences, kind 1
 * builds and shows a notification for a liked meal, kind 2 queries one day's water intake logs,
 * and any other kind turns workplace responses into items and saves them. Kind 2 returns the
 * query's result list; the other three branches return Unit.INSTANCE.
 */
package app.analytics.access;

import co.torravel.mivemex.R;
import kotlin.Unit;

import Xh.o_2;

import app.database.DateTimeUtils;

import app.android.PendingIntents;
import app.android.LocaleFormatter;

import app.lambdas.LocalDateUtils;

import app.preferences.PreferencesStore;

import app.notify.NotificationHelper;

import app.workplace.WorkplaceHandler;
import app.workplace.WorkplaceItem;
import app.workplace.WorkplaceResponse;

import analytics.events2.NotificationIntentsKt;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import co.torravel.mivemex.analytics.worker.SendAppAccessWorker;
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity;
import co.torravel.mivemex.enums.Gender;
import co.torravel.mivemex.enums.MealType;
import co.torravel.mivemex.fooddiarymeal.worker.HandleLikeOnPrivaVexMealWorker;
import co.torravel.mivemex.waterintakelog.WaterIntakeLogDao;
import waterintake.WaterIntakeLogSyncer;

import java.time.LocalDate;
import java.time.LocalTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundTask implements Callable {
    /**
     * Selects the branch in call(); any value other than 0, 1 or 2 runs the workplace branch.
     */
    public final int kind;
    /**
     * Kind 0 takes a date string here, kind 1 the worker, kind 2 the syncer, and the default
     * branch the workplace handler.
     */
    public final Object first;
    /**
     * Kind 0 takes the worker here, kind 1 the notification data, kind 2 the LocalDate, and the
     * default branch the list of workplace responses.
     */
    public final Object second;

    public BackgroundTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                String str = (String) this.first;
                SendAppAccessWorker sendAppAccessWorker = (SendAppAccessWorker) this.second;
                Intrinsics.checkNotNullParameter(str, "$date");
                Intrinsics.checkNotNullParameter(sendAppAccessWorker, "this$0");
                // The date is stored only when it parses to today, so a string for an earlier day
                // leaves the last registered date as it was.
                if (LocalDateUtils.isToday(LocalDateUtils.parseLocalDate(str))) {
                    PreferencesStore.Editor editor = sendAppAccessWorker.preferences.edit();
                    editor.putString("pref_key_last_app_access_date_registered_iso_8601", str);
                    editor.apply();
                }
                return Unit.INSTANCE;
            case 1:
                HandleLikeOnPrivaVexMealWorker handleLikeOnPrivaVexMealWorker = (HandleLikeOnPrivaVexMealWorker) this.first;
                HandleLikeOnPrivaVexMealWorker.NotificationData notificationData = (HandleLikeOnPrivaVexMealWorker.NotificationData) this.second;
                Intrinsics.checkNotNullParameter(handleLikeOnPrivaVexMealWorker, "this$0");
                Intrinsics.checkNotNullParameter(notificationData, "$notificationData");
                MealType mealType = notificationData.mealType;
                // This is the meal name from the meal type's string resource; it is lowercased
                // with the default locale unless the German locale is active, in which case it is
                // kept as is.
                String string = handleLikeOnPrivaVexMealWorker.context.getString(mealType.stringResId);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The message resource is picked by the meal type's default gender, male or female
                // variant, and the meal name is passed as its format argument.
                String message = handleLikeOnPrivaVexMealWorker.context.getString(mealType.getDefaultGender() == Gender.MALE ? R.string.notification_professional_like_activity_about_food_diary_meal_male : R.string.notification_professional_like_activity_about_food_diary_meal_female, LocaleFormatter.isGermanLocale() ? string : string.toLowerCase(Locale.getDefault()));
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                PatientDashboardActivity.PatientDashboardActivityCompanion patientDashboardActivityCompanion = PatientDashboardActivity.Companion;
                LocalDate localDate = notificationData.date;
                Intrinsics.checkNotNullParameter(localDate, "date");
                // The intent opens the dashboard on the food diary at the notification's date; its
                // extras mark it as a notification click and carry the label, value and source for
                // tracking.
                Intent intent = new Intent(handleLikeOnPrivaVexMealWorker.context, PatientDashboardActivity.class);
                intent.setAction("action_open_food_diary_at_date");
                intent.putExtra("param_from_notification_click", true);
                intent.putExtra("param_date", LocalDateUtils.formatDate(localDate));
                intent.putExtra("param_label", "liked_food_diary_meal");
                intent.putExtra("param_int_value", 1);
                intent.putExtra("param_source", "patient_like_on_patient_activity");
                Intent trackedIntent = NotificationIntentsKt.addTrackingExtras(intent, "liked_food_diary_meal", LocalTime.now());
                // The same notificationData.id is passed here as the request code and below as the
                // notification id.
                PendingIntent activityFlagged = PendingIntents.getActivityFlagged(handleLikeOnPrivaVexMealWorker.context, notificationData.id, trackedIntent, 1207959552);
                Context context = handleLikeOnPrivaVexMealWorker.context;
                Bitmap bitmap = notificationData.bitmap;
                NotificationHelper.showLikeNotification(context, handleLikeOnPrivaVexMealWorker.notificationManager, "food_diary_notifications", message, bitmap, activityFlagged, "HANDLE_LIKE_ON_FOOD_DIARY_NOTIFICATION", notificationData.id);
                return Unit.INSTANCE;
            case 2:
                WaterIntakeLogSyncer waterIntakeLogSyncer = (WaterIntakeLogSyncer) this.first;
                LocalDate date = (LocalDate) this.second;
                WaterIntakeLogDao waterIntakeLogDao = waterIntakeLogSyncer.dao;
                // This throws NullPointerException at once if the DAO is null, before any query is
                // built.
                waterIntakeLogDao.getClass();
                org.greenrobot.greendao.query.QueryBuilder queryBuilder = org.greenrobot.greendao.query.QueryBuilder.internalCreate(waterIntakeLogDao);
                // Rows must not be marked deleted and their date must fall within the given day,
                // from start of day up to LocalTime.MAX, both ends inclusive.
                org.greenrobot.greendao.query.WhereCondition.PropertyCondition notDeletedCondition = WaterIntakeLogDao.Properties.IsDeleted.eq(Boolean.FALSE);
                rh.i_2 whereCollector = queryBuilder.a;
                whereCollector.a(notDeletedCondition, new org.greenrobot.greendao.query.WhereCondition[0]);
                org.greenrobot.greendao.Property dateProperty = WaterIntakeLogDao.Properties.Date;
                whereCollector.a(dateProperty.ge(DateTimeUtils.toDate(date.atStartOfDay())));
                whereCollector.a(dateProperty.le(DateTimeUtils.toDate(date.atTime(LocalTime.MAX))));
                // Results are sorted by ascending date, so the earliest log of the day comes
                // first.
                queryBuilder.orderAsc(dateProperty);
                return queryBuilder.list();
            default:
                WorkplaceHandler workplaceHandler = (WorkplaceHandler) this.first;
                List workplaces = (List) this.second;
                Intrinsics.checkNotNullParameter(workplaceHandler, "this$0");
                Intrinsics.checkNotNullParameter(workplaces, "$workplaces");
                ArrayList items = new ArrayList(o_2.J((Iterable) workplaces));
                // Each response maps field by field to one item in input order; an empty input
                // list gives an empty list to saveAll.
                for (WorkplaceResponse workplaceResponse : (Iterable<WorkplaceResponse>) workplaces) {
                    items.add(new WorkplaceItem(workplaceResponse.id, workplaceResponse.name, workplaceResponse.street, workplaceResponse.postalCode, workplaceResponse.countryId, workplaceResponse.city, workplaceResponse.phoneNumber, workplaceResponse.email));
                }
                workplaceHandler.store.saveAll(items);
                return Unit.INSTANCE;
        }
    }
}

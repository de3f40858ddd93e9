/*
 * Builds and posts the meal reminder for a fired alarm, but only for a logged-in, active account.
 * It loads the meal by id, sets the title, text, icon, colour, sound and large icon, and adds a
 * list built from the meal's tags. It also adds action buttons whose pending intents, built by
 * createActionIntent, carry an action code to MealNotificationActionClickReceiver. Which buttons
 * appear depends on the diary setting, whether the patient is inactive, and whether the meal
 * already has an entry on the notification's day.
 */
package co.torravel.mivemex.meal.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.content.ContextCompat;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.MainActivity;
import co.torravel.mivemex.R;
import co.torravel.mivemex.enums.Gender;

import l.i.a.k;
import l.i.a.l_2;

import org.joda.time.DateTime;

import core.app.base.account.session.AccountManager;
import core.app.base.diary.DiaryDay;
import core.app.base.dietplan.DietPlan;
import core.app.base.entry.FoodDiaryEntry;
import core.app.base.image.ImageLoader;
import core.app.base.image.ImageTarget;
import core.app.base.infra.service.Model;
import core.app.base.meal.Meal;
import core.app.base.meal.MealNotificationBuilder;
import core.app.base.patient.PatientData;
import core.app.base.settings.AppSettings;
import core.app.base.tag.MealTag;

public class MealNotificationService extends JobIntentService {
    @Override
    public void onCreate() {
        super.onCreate();
        // onHandleWork reads appState first, so it must be set here.
        this.appState = AccountManager.getInstance((Application) getApplication());
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        // Work for a logged-out or inactive account is dropped without posting anything.
        if (appState.isLoggedIn() && appState.isActive()) {
            NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            int mealNotificationId = intent.getIntExtra("parcelable.meal.notification.id", 0);
            Long mealId = intent.getLongExtra("parcelable.meal.id", 0);
            // notificationDate is an instance field read by createActionIntent, so it has to be
            // set before any action intent is built.
            this.notificationDate = new DateTime(intent.getLongExtra("parcelable.meal.notification.date", 0));

            Meal meal = Meal.findById(this, mealId);
            ImageLoader imageLoader = ImageLoader.getInstance(this);
            // A meal that no longer exists yields no notification.
            if (meal != null) {
                k mBuilder = new k(this, "meal_plan_notifications");
                MealNotificationBuilder mealNotificationBuilder = new MealNotificationBuilder(this, meal);
                ImageTarget imageTarget = new ImageTarget(this, imageLoader);
                String mealNotificationIntentId = "12" + meal.id.longValue();
                Intent notificationIntent = new Intent(this, MainActivity.class);
                // The request code is "12" followed by the meal id, parsed as an int; for example,
                // meal 57 gives 1257. FLAG_ONE_SHOT lets this content intent be sent only once.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, Integer.valueOf(Integer.parseInt(mealNotificationIntentId)), notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                mBuilder.f = pendingIntent;
                Meal notificationMeal = mealNotificationBuilder.meal;
                String customName = notificationMeal.customName;
                String title;
                // A custom name goes into its own title string; otherwise one of two title strings
                // is picked by the patient's gender and given the lowercased meal type name.
                if (customName != null) {
                    title = mealNotificationBuilder.context.getString(2131952344, customName);
                } else {
                    int titleRes = notificationMeal.patient.getGender().equals(Gender.FEMALE) ? 2131952341 : 2131952342;
                    title = mealNotificationBuilder.context.getString(titleRes, mealNotificationBuilder.getTypeName(null).toLowerCase());
                }
                mBuilder.f(title);
                mBuilder.e(mealNotificationBuilder.context.getString(2131952343));
                mBuilder.s.icon = R.drawable.ic_notification;
                mBuilder.o = ContextCompat.getColor(getApplication(), 2131100229);
                mBuilder.h(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                mBuilder.g(imageTarget.getLargeIcon());
                mBuilder.d(true);
                // Action 2 is added in every case; the click receiver turns it into a repeat 15
                // minutes later.
                mBuilder.a(2131230946, getString(2131952340), createActionIntent(meal, 2, mealNotificationId));
                // Uses the diary day of the notification date, not the current day, so a delayed
                // job still checks the day the alarm fired.
                Model model = DiaryDay.findByDate(this, this.notificationDate.toDate());
                // The patient is reached through the meal's diet plan.
                PatientData patientData = PatientData.findById(this, DietPlan.findById(this, meal.dietPlanId).patientDataId);
                FoodDiaryEntry privaVexEntry = null;
                if (model != null) {
                    // An entry can only be found when that date has a diary day; otherwise it
                    // stays null.
                    privaVexEntry = FoodDiaryEntry.find(this, model.id, meal.id);
                }
                // If the diary feature is off, the patient is inactive, or the meal is already
                // logged for that day, a single action 1 button is added. Otherwise, buttons for
                // action 3 and action 4 are added.
                if (!AppSettings.getInstance(this).privaVexEnabled || patientData.inactive || privaVexEntry != null) {
                    mBuilder.a(2131230944, getString(2131952339), createActionIntent(meal, 1, mealNotificationId));
                } else {
                    mBuilder.a(2131230944, getString(2131952337), createActionIntent(meal, 3, mealNotificationId));
                    mBuilder.a(2131230943, getString(2131952338), createActionIntent(meal, 4, mealNotificationId));
                }

                l_2 inboxStyle = new l_2();
                for (MealTag pair : mealNotificationBuilder.getMealTags()) {
                    inboxStyle.b.add(k.c(pair.getDescription()));
                }
                mBuilder.i(inboxStyle);
                // Posting with an id already in use replaces that notification instead of adding a
                // second one.
                mNotifyMgr.notify(mealNotificationId, mBuilder.b());
            }
        }
    }

    /**
     * The request code is the meal id plus 59229 with the action digit appended; for example, meal
     * 12 with action 3 gives 592413. Different codes per meal and action keep FLAG_UPDATE_CURRENT
     * from overwriting one button's extras with another's. The date extra comes from the
     * notificationDate field.
     */
    public final PendingIntent createActionIntent(Meal meal, int action, int notificationId) {
        Intent actionIntent = new Intent(MealNotificationService.this, MealNotificationActionClickReceiver.class);
        int requestCode = Integer.parseInt("" + (meal.id.intValue() + 59229) + action);
        actionIntent.putExtra("parcelable.meal.notification.action", action);
        actionIntent.putExtra("parcelable.meal.notification.id", notificationId);
        actionIntent.putExtra("parcelable.meal.notification.date", this.notificationDate.getMillis());
        actionIntent.putExtra("parcelable.meal.id", meal.id);
        return PendingIntent.getBroadcast(
                MealNotificationService.this,
                requestCode,
                actionIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static final int DEFAULT_ID = 0;
    public DateTime notificationDate;
    public AccountManager appState;
}

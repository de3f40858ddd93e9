/*
 * Runs one of four database or scheduling jobs chosen by kind: listing every appointment
 * notification setting by ascending id, fetching the non-draft meal plan with the largest id,
 * listing unsynced non-goal measurements newest first, or scheduling the two daily professional
 * sync workers with WorkManager. The query kinds build greenDAO QueryBuilders on the owner's DAO
 * and return a list or a single entity. Kind 3 reads the stored sync intervals from preferences,
 * rewrites them to one day when they differ, and enqueues unique periodic work, keeping existing
 * work only when nothing changed.
 */
package app.tasks2;

import co.torravel.mivemex.appointmentNotificationSetting.AppointmentNotificationSettingDao;
import co.torravel.mivemex.mealplan.MealPlanDao;
import co.torravel.mivemex.measurement.MeasurementDao;

import app.mealplan.entity.MealPlanDetails;
import app.measurement.MeasurementRepository;
import app.mealplan.MealPlanSyncContext;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;

import android.os.Build;

import co.torravel.mivemex.enums.UnitOfMeasurement;
import co.torravel.mivemex.professional.worker.SyncCurrentProfessionalWorker;
import co.torravel.mivemex.professionalappointment.worker.SyncProfessionalAppointmentsWorker;

import app.preferences.PreferencesStore;
import app.sync.SyncComponents;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class SyncScheduleTask implements Callable {
    /**
     * 0 to 3 select a case in call; any other value throws IllegalArgumentException.
     */
    public final int kind;
    public final Object owner;

    public SyncScheduleTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Object owner = this.owner;
        // A shared boxed 1: the row limit in kind 1 and the one-day interval written in kind 3.
        Integer one = 1;
        switch (kind) {
            case 0: {
                AppointmentNotificationSettingRepository repository = (AppointmentNotificationSettingRepository) owner;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                AppointmentNotificationSettingDao dao = repository.getDaoSession().appointmentNotificationSettingDao;
                QueryBuilder queryBuilder = QueryBuilder.internalCreate(dao);
                queryBuilder.orderAsc(AppointmentNotificationSettingDao.Properties.Id);
                // list returns an empty list when the table has no rows.
                return queryBuilder.list();
            }
            case 1: {
                MealPlanDao dao = ((MealPlanSyncContext) owner).cache.mealPlanDao;
                QueryBuilder queryBuilder = QueryBuilder.internalCreate(dao);
                WhereCondition notDraft = MealPlanDao.Properties.IsDraft.eq(Boolean.FALSE);
                // The extra-conditions array is empty, so IsDraft = false is the only filter.
                WhereCondition[] moreConditions = new WhereCondition[0];
                queryBuilder.where(notDraft, moreConditions);
                // Largest id first with a limit of one leaves the non-draft plan with the largest
                // id, or null from unique when there is none.
                queryBuilder.orderDesc(MealPlanDao.Properties.Id);
                queryBuilder.limit(one);
                return (MealPlanDetails) queryBuilder.unique();
            }
            case 2: {
                MeasurementDao dao = ((MeasurementRepository) owner).database.measurementDao;
                QueryBuilder queryBuilder = QueryBuilder.internalCreate(dao);
                queryBuilder.orderDesc(MeasurementDao.Properties.Date);
                org.greenrobot.greendao.Property isGoal = MeasurementDao.Properties.IsGoal;
                Boolean no = Boolean.FALSE;
                WhereCondition notGoal = isGoal.eq(no);
                WhereCondition[] moreConditions = new WhereCondition[0];
                queryBuilder.where(notGoal, moreConditions);
                // Each where call adds an AND condition, so rows must be neither goals nor synced;
                // the date ordering set earlier still applies.
                queryBuilder.where(MeasurementDao.Properties.IsSync.eq(no));
                return queryBuilder.list();
            }
            case 3: {
                // Built by DashboardViewModel.loadDashboard: schedules the professional's periodic
                // sync workers.
                SyncComponents syncComponents = (SyncComponents) owner;
                Intrinsics.checkNotNullParameter(syncComponents, "this$0");
                ExistingPeriodicWorkPolicy keep = ExistingPeriodicWorkPolicy.KEEP;
                // -1 is the default for a missing key; it never matches one day, so it forces a
                // rewrite.
                Integer unset = -1;
                PreferencesStore preferences = syncComponents.getPreferences();
                Integer interval = preferences.getInt("sync_professional_interval", unset);
                Integer intervalUnit = preferences.getInt("sync_professional_interval_time_unit", unset);
                PreferencesStore.Editor editor = preferences.edit();
                int intervalValue = interval;
                ExistingPeriodicWorkPolicy replace = ExistingPeriodicWorkPolicy.REPLACE;
                ExistingPeriodicWorkPolicy professionalPolicy;
                // Keep the existing work only when the stored interval is already one day.
                if (intervalValue == 1 && intervalUnit.intValue() == UnitOfMeasurement.DAY.code) {
                    professionalPolicy = keep;
                } else {
                    // For example, a stored 7 with the day code, or nothing stored (-1, -1), both
                    // end up here: 1 and the day code are saved, and the running work is replaced
                    // by the new request.
                    editor.putInt("sync_professional_interval", one);
                    editor.putInt("sync_professional_interval_time_unit", UnitOfMeasurement.DAY.code);
                    editor.apply();
                    professionalPolicy = replace;
                }
                TimeUnit unit = TimeUnit.DAYS;
                // Only this professional request gets the CONNECTED constraints and the initial
                // delay of one day. The appointments request gets neither.
                PeriodicWorkRequest.Builder professionalRequest = new PeriodicWorkRequest.Builder(SyncCurrentProfessionalWorker.class, 1L, unit);
                LinkedHashSet<Constraints.ContentUriTrigger> triggers = new LinkedHashSet<>();
                NetworkType networkType = NetworkType.CONNECTED;
                // triggers starts empty and nothing is added, so the constraints carry no content
                // URI triggers on any API level; below 24 the empty set comes from SetsKt.
                Set<Constraints.ContentUriTrigger> contentTriggers = Build.VERSION.SDK_INT >= 24 ? CollectionsKt.toSet(triggers) : SetsKt.emptySet();
                // Only network connectivity is required; the four boolean requirements are off and
                // both content trigger delays are -1.
                Constraints constraints = new Constraints(networkType, false, false, false, false, -1L, -1L, contentTriggers);
                professionalRequest.setConstraints(constraints);
                // setInitialDelay returns the same builder, so the tags below land on
                // professionalRequest.
                PeriodicWorkRequest.Builder delayedRequest = professionalRequest.setInitialDelay(1L, unit);
                delayedRequest.addTag("AccountWorker");
                delayedRequest.addTag("ProfessionalWorker");
                PeriodicWorkRequest professionalWork = delayedRequest.build();
                androidx.work.WorkManager workManager = syncComponents.getWorkManager();
                // With a unique name, KEEP leaves an already enqueued worker of this name
                // untouched, while REPLACE cancels it and enqueues this request.
                workManager.enqueueUniquePeriodicWork("SyncCurrentProfessionalWorker", professionalPolicy, professionalWork);
                // The appointments worker repeats the same check against its own preference keys,
                // again with -1 as the missing default.
                Integer unsetAppointments = -1;
                Integer appointmentsInterval = preferences.getInt("sync_professional_appointments_interval_as_int", unsetAppointments);
                Integer appointmentsIntervalUnit = preferences.getInt("sync_professional_appointments_interval_time_unit_as_unit_of_measurement_id",
                        unsetAppointments);
                PreferencesStore.Editor appointmentsEditor = preferences.edit();
                ExistingPeriodicWorkPolicy appointmentsPolicy = keep;
                // This is the negation of the professional test: any interval other than exactly 1
                // with the day code rewrites both keys and switches to REPLACE.
                if (appointmentsInterval.intValue() != 1 || appointmentsIntervalUnit.intValue() != UnitOfMeasurement.DAY.code) {
                    appointmentsEditor.putInt("sync_professional_appointments_interval_as_int", one);
                    appointmentsEditor.putInt("sync_professional_appointments_interval_time_unit_as_unit_of_measurement_id",
                            UnitOfMeasurement.DAY.code);
                    appointmentsEditor.apply();
                    appointmentsPolicy = replace;
                }
                // With neither a constraint nor a delay, WorkManager may run the first instance as
                // soon as it is enqueued, with or without a network.
                PeriodicWorkRequest.Builder appointmentsRequest = new PeriodicWorkRequest.Builder(SyncProfessionalAppointmentsWorker.class, 1L, unit);
                appointmentsRequest.addTag("AccountWorker");
                appointmentsRequest.addTag("ProfessionalWorker");
                // Returns Unit once both requests have been handed to WorkManager.
                workManager.enqueueUniquePeriodicWork("SyncProfessionalAppointmentsWorker", appointmentsPolicy, appointmentsRequest.build());
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException();
        }
    }
}

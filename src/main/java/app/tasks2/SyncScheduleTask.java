package app.tasks2;

import Af.m_2;

import M2.g_2;
import M2.p_2;
import M2.u_2;
import M2.z_2;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import android.os.Build;

import co.torravel.mivemex.appointmentNotificationSetting.AppointmentNotificationSettingDao;
import co.torravel.mivemex.enums.UnitOfMeasurement;
import co.torravel.mivemex.mealplan.MealPlanDao;
import co.torravel.mivemex.measurement.MeasurementDao;
import co.torravel.mivemex.professional.worker.SyncCurrentProfessionalWorker;
import co.torravel.mivemex.professionalappointment.worker.SyncProfessionalAppointmentsWorker;

import app.mealplan.entity.MealPlanDetails;
import app.measurement.MeasurementRepository;
import mealplan.MealPlanManager;
import app.preferences.PreferencesStore;
import app.sync.SyncComponents;

import org.greenrobot.greendao.query.QueryBuilder;
import rh.i_2;
import org.greenrobot.greendao.query.WhereCondition;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class SyncScheduleTask implements Callable {
    public final int kind;
    public final Object owner;

    public SyncScheduleTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private final void flushPendingUpdate() {
        m_2.a_2 pendingUpdate = (m_2.a_2) this.owner;
        AtomicReference<Callable<Void>> scheduledTask = pendingUpdate.b;
        Map<String, String> attributes = null;
        // The pending task reference is cleared before the marked value is read under the lock.
        scheduledTask.set(null);
        // Reading the attributes and clearing the mark share one lock, so a marked value is taken
        // only once. The reference is kept and only the mark is reset.
        synchronized (pendingUpdate) {
            if (pendingUpdate.a.isMarked()) {
                attributes = pendingUpdate.a.getReference().a();
                AtomicMarkableReference<Af.d_2> pendingAttributes = pendingUpdate.a;
                pendingAttributes.set(pendingAttributes.getReference(), false);
            }
        }
        // The downstream call runs outside the lock, and only when the mark was set.
        if (attributes != null) {
            m_2 outer = pendingUpdate.this$0;
            outer.a.g(outer.c, attributes, pendingUpdate.c);
        }
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Object owner = this.owner;
        // one is reused both as the stored interval value and as the value assigned to
        // queryBuilder.f.
        Integer one = 1;
        // kind picks the owner type. An owner that does not match its kind makes the cast throw
        // ClassCastException.
        switch (kind) {
            case 0: {
                AppointmentNotificationSettingRepository repository = (AppointmentNotificationSettingRepository) owner;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                AppointmentNotificationSettingDao dao = repository.daoSession.appointmentNotificationSettingDao;
                QueryBuilder queryBuilder = QueryBuilder.internalCreate(dao);
                // Returns all appointment notification settings ordered by Id ascending.
                queryBuilder.orderAsc(AppointmentNotificationSettingDao.Properties.Id);
                return queryBuilder.list();
            }
            case 1: {
                MealPlanDao dao = ((MealPlanManager) owner).cache.mealPlanDao;
                QueryBuilder queryBuilder = QueryBuilder.internalCreate(dao);
                // Filters IsDraft against false and orders by Id descending, then i() yields a
                // single MealPlanDetails.
                WhereCondition.PropertyCondition notDraft = MealPlanDao.Properties.IsDraft.eq(Boolean.FALSE);
                WhereCondition[] moreConditions = new WhereCondition[0];
                queryBuilder.where(notDraft, moreConditions);
                queryBuilder.orderDesc(MealPlanDao.Properties.Id);
                queryBuilder.limit(one);
                return (MealPlanDetails) queryBuilder.unique();
            }
            case 2: {
                MeasurementDao dao = ((MeasurementRepository) owner).daoSession.measurementDao;
                QueryBuilder queryBuilder = QueryBuilder.internalCreate(dao);
                // Orders by Date descending and adds conditions on IsGoal and IsSync, both against
                // false.
                queryBuilder.orderDesc(MeasurementDao.Properties.Date);
                org.greenrobot.greendao.Property isGoal = MeasurementDao.Properties.IsGoal;
                Boolean no = Boolean.FALSE;
                WhereCondition.PropertyCondition notGoal = isGoal.eq(no);
                WhereCondition[] moreConditions = new WhereCondition[0];
                i_2 where = queryBuilder.a;
                where.a(notGoal, moreConditions);
                where.a(MeasurementDao.Properties.IsSync.eq(no));
                return queryBuilder.list();
            }
            case 3: {
                SyncComponents syncComponents = (SyncComponents) owner;
                Intrinsics.checkNotNullParameter(syncComponents, "this$0");
                g_2 keep = g_2.KEEP;
                // With a default of -1, a missing preference never matches one day. The first run
                // therefore stores 1 DAY and uses REPLACE.
                Integer unset = -1;
                PreferencesStore preferences = syncComponents.preferences;
                Integer interval = preferences.getInt("sync_professional_interval", unset);
                Integer intervalUnit = preferences.getInt("sync_professional_interval_time_unit", unset);
                PreferencesStore.Editor editor = preferences.edit();
                int intervalValue = interval;
                g_2 replace = g_2.REPLACE;
                g_2 professionalPolicy;
                // Keep the existing work only when the stored interval is already one day.
                if (intervalValue == 1 && intervalUnit.intValue() == UnitOfMeasurement.DAY.code) {
                    professionalPolicy = keep;
                } else {
                    editor.putInt("sync_professional_interval", one);
                    editor.putInt("sync_professional_interval_time_unit", UnitOfMeasurement.DAY.code);
                    editor.apply();
                    professionalPolicy = replace;
                }
                TimeUnit unit = TimeUnit.DAYS;
                // Only this professional request gets the CONNECTED constraints and the f(1L,
                // unit) call. The appointments request gets neither.
                z_2.a_2 professionalRequest = new u_2.a_2(SyncCurrentProfessionalWorker.class, 1L, unit);
                LinkedHashSet triggers = new LinkedHashSet<>();
                p_2 networkType = p_2.CONNECTED;
                Set contentTriggers = Build.VERSION.SDK_INT >= 24 ? CollectionsKt.toSet(triggers) : Xh.y_2.m;
                M2.d_2 constraints = new M2.d_2(networkType, false, false, false, false, -1L, -1L, contentTriggers);
                professionalRequest.b.j = constraints;
                z_2.a_2 delayedRequest = professionalRequest.f(1L, unit);
                delayedRequest.c.add("AccountWorker");
                z_2.a_2 taggedRequest = (u_2.a_2) delayedRequest.d();
                taggedRequest.c.add("ProfessionalWorker");
                u_2 professionalWork = (u_2) taggedRequest.b();
                androidx.work.WorkManager workManager = syncComponents.workManager;
                // The policy chosen above is passed with the unique name
                // SyncCurrentProfessionalWorker. The request carries the tags AccountWorker and
                // ProfessionalWorker.
                workManager.f("SyncCurrentProfessionalWorker", professionalPolicy, professionalWork);
                // The appointments interval uses its own keys, so each worker's policy depends
                // only on its own stored values.
                Integer unsetAppointments = -1;
                Integer appointmentsInterval = preferences.getInt("sync_professional_appointments_interval_as_int", unsetAppointments);
                Integer appointmentsIntervalUnit = preferences.getInt("sync_professional_appointments_interval_time_unit_as_unit_of_measurement_id",
                        unsetAppointments);
                PreferencesStore.Editor appointmentsEditor = preferences.edit();
                g_2 appointmentsPolicy = keep;
                // The same rule inverted: KEEP by default, and REPLACE plus a stored 1 DAY when
                // either value differs.
                if (appointmentsInterval.intValue() != 1 || appointmentsIntervalUnit.intValue() != UnitOfMeasurement.DAY.code) {
                    appointmentsEditor.putInt("sync_professional_appointments_interval_as_int", one);
                    appointmentsEditor.putInt("sync_professional_appointments_interval_time_unit_as_unit_of_measurement_id",
                            UnitOfMeasurement.DAY.code);
                    appointmentsEditor.apply();
                    appointmentsPolicy = replace;
                }
                z_2.a_2 appointmentsRequest = new u_2.a_2(SyncProfessionalAppointmentsWorker.class, 1L, unit);
                appointmentsRequest.c.add("AccountWorker");
                appointmentsRequest.c.add("ProfessionalWorker");
                workManager.f("SyncProfessionalAppointmentsWorker", appointmentsPolicy, (u_2) appointmentsRequest.b());
                return Unit.INSTANCE;
            }
            case 4:
                flushPendingUpdate();
                return null;
            default:
                // Any kind above 4 treats owner as Pf.c_2. The call runs while holding its monitor
                // and passes the current wall-clock time.
                Pf.c_2 heartBeatController = (Pf.c_2) owner;
                synchronized (heartBeatController) {
                    heartBeatController.a.get().k(System.currentTimeMillis(), heartBeatController.c.get().a());
                }
                return null;
        }
    }
}

package app.tasks2;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import android.os.Build;

import co.torravel.mivemex.enums.UnitOfMeasurement;
import co.torravel.mivemex.professional.worker.SyncCurrentProfessionalWorker;
import co.torravel.mivemex.professionalappointment.worker.SyncProfessionalAppointmentsWorker;

import app.preferences.PreferencesStore;
import app.sync.SyncComponents;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The branch that R8 had merged into SyncScheduleTask as its default (any kind above 2: a
 * SyncComponents that schedules the professional and professional-appointments workers), moved
 * here unchanged: nothing in the program builds a SyncScheduleTask of this kind (only the
 * professional sync builds one, kind 0), and app.sync.SyncComponents and
 * SyncProfessionalAppointmentsWorker exist nowhere. Not in the build.
 */
final class SyncScheduleTaskMergedCopies {
    public final int kind;
    public final Object owner;

    SyncScheduleTaskMergedCopies(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final Object call() {
        int kind = this.kind;
        Object owner = this.owner;
        Integer one = 1;
        switch (kind) {
            default: {
                SyncComponents syncComponents = (SyncComponents) owner;
                Intrinsics.checkNotNullParameter(syncComponents, "this$0");
                ExistingPeriodicWorkPolicy keep = ExistingPeriodicWorkPolicy.KEEP;
                // With a default of -1, a missing preference never matches one day. The first run
                // therefore stores 1 DAY and uses REPLACE.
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
                Set<Constraints.ContentUriTrigger> contentTriggers = Build.VERSION.SDK_INT >= 24 ? CollectionsKt.toSet(triggers) : SetsKt.emptySet();
                Constraints constraints = new Constraints(networkType, false, false, false, false, -1L, -1L, contentTriggers);
                professionalRequest.setConstraints(constraints);
                PeriodicWorkRequest.Builder delayedRequest = professionalRequest.setInitialDelay(1L, unit);
                delayedRequest.addTag("AccountWorker");
                delayedRequest.addTag("ProfessionalWorker");
                PeriodicWorkRequest professionalWork = delayedRequest.build();
                androidx.work.WorkManager workManager = syncComponents.getWorkManager();
                // The policy chosen above is passed with the unique name
                // SyncCurrentProfessionalWorker. The request carries the tags AccountWorker and
                // ProfessionalWorker.
                workManager.enqueueUniquePeriodicWork("SyncCurrentProfessionalWorker", professionalPolicy, professionalWork);
                // The appointments interval uses its own keys, so each worker's policy depends
                // only on its own stored values.
                Integer unsetAppointments = -1;
                Integer appointmentsInterval = preferences.getInt("sync_professional_appointments_interval_as_int", unsetAppointments);
                Integer appointmentsIntervalUnit = preferences.getInt("sync_professional_appointments_interval_time_unit_as_unit_of_measurement_id",
                        unsetAppointments);
                PreferencesStore.Editor appointmentsEditor = preferences.edit();
                ExistingPeriodicWorkPolicy appointmentsPolicy = keep;
                // The same rule inverted: KEEP by default, and REPLACE plus a stored 1 DAY when
                // either value differs.
                if (appointmentsInterval.intValue() != 1 || appointmentsIntervalUnit.intValue() != UnitOfMeasurement.DAY.code) {
                    appointmentsEditor.putInt("sync_professional_appointments_interval_as_int", one);
                    appointmentsEditor.putInt("sync_professional_appointments_interval_time_unit_as_unit_of_measurement_id",
                            UnitOfMeasurement.DAY.code);
                    appointmentsEditor.apply();
                    appointmentsPolicy = replace;
                }
                PeriodicWorkRequest.Builder appointmentsRequest = new PeriodicWorkRequest.Builder(SyncProfessionalAppointmentsWorker.class, 1L, unit);
                appointmentsRequest.addTag("AccountWorker");
                appointmentsRequest.addTag("ProfessionalWorker");
                workManager.enqueueUniquePeriodicWork("SyncProfessionalAppointmentsWorker", appointmentsPolicy, appointmentsRequest.build());
                return Unit.INSTANCE;
            }
        }
    }
}

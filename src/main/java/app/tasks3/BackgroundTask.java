package app.tasks3;

import android.util.Base64OutputStream;

import app.mivemex.jobs.GoalSource;
import app.reminder.ScheduleProfessionalAppointmentNotificationsUseCase;
import app.systemevents.BroadcastHelper;
import app.scheduling.SyncScheduler;
import app.worker.PeriodicWorkRequest;
import app.worker.WorkPolicy;
import app.worker.WorkRequest;

import co.torravel.mivemex.conversation.worker.SyncPatientConversationsWorker;
import co.torravel.mivemex.enums.UnitOfMeasurement;
import co.torravel.mivemex.goal.GoalDao;
import co.torravel.mivemex.professionalappointment.worker.ScheduleProfessionalAppointmentNotificationsWorker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import heartbeat.HeartbeatHolder;
import heartbeat.HeartbeatRecord;
import heartbeat.HeartbeatStore;

import prefs.UnitOfMeasurementManagerImpl;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Runs one of five unrelated jobs chosen by variant, and target's required type depends on that
 * variant. Any variant other than 0–3 treats target as a HeartbeatHolder, and a mismatched pair
 * fails with ClassCastException at the cast.
 */
public final class BackgroundTask implements Callable {
    public final int variant;
    public final Object target;

    public BackgroundTask(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException, JSONException {
        int index = 0;
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                SyncPatientConversationsWorker worker = (SyncPatientConversationsWorker) target;
                Intrinsics.checkNotNullParameter(worker, "this$0");
                // Local broadcast so in-process listeners refresh conversations.
                BroadcastHelper.sendLocalBroadcast(worker.getApplicationContext(), 1, "conversations.update");
                return Unit.INSTANCE;
            case 1:
                GoalDao goalDao = ((GoalSource) target).daoSession.goalDao;
                goalDao.getClass();
                QueryBuilder queryBuilder = new QueryBuilder<>(goalDao);
                // Only goals without a compliance date, earliest deadline first. The
                // extra-condition array is empty, so this is the sole filter.
                WhereCondition.PropertyCondition condition = GoalDao.Properties.ComplianceDate.isNull();
                WhereCondition[] moreConditions = new WhereCondition[0];
                queryBuilder.whereCollector.add(condition, moreConditions);
                queryBuilder.orderAscOrDesc(" ASC", GoalDao.Properties.Deadline);
                return queryBuilder.list();
            case 2:
                ScheduleProfessionalAppointmentNotificationsUseCase scheduleProfessionalAppointmentNotificationsUseCase = (ScheduleProfessionalAppointmentNotificationsUseCase) target;
                Intrinsics.checkNotNullParameter(scheduleProfessionalAppointmentNotificationsUseCase, "this$0");
                ((SyncScheduler) scheduleProfessionalAppointmentNotificationsUseCase.syncScheduler).getClass();
                // Runs daily, with the first run one day after enqueue rather than at once.
                WorkRequest.Builder builder = new PeriodicWorkRequest.Builder(ScheduleProfessionalAppointmentNotificationsWorker.class, 1L, TimeUnit.DAYS).setInitialDelay(1L, TimeUnit.DAYS);
                builder.tags.add("AccountWorker");
                PeriodicWorkRequest.Builder periodicBuilder = (PeriodicWorkRequest.Builder) builder.getThis();
                periodicBuilder.tags.add("ProfessionalWorker");
                // REPLACE under a fixed unique name means enqueuing again cancels the current
                // schedule and restarts the one-day delay, so only one such chain exists.
                return scheduleProfessionalAppointmentNotificationsUseCase.workManager.enqueueUniquePeriodicWork("ScheduleProfessionalAppointmentNotificationsWorker", WorkPolicy.REPLACE, (PeriodicWorkRequest) periodicBuilder.build());
            default:
                HeartbeatHolder heartbeatHolder = (HeartbeatHolder) target;
                // Holding the holder's lock makes the read and the delete one step for other code
                // synchronized on the same holder, so no record is returned twice.
                synchronized (heartbeatHolder) {
                    HeartbeatStore heartbeatStore = heartbeatHolder.storageProvider.get();
                    ArrayList heartbeats = heartbeatStore.getAllHeartbeats();
                    // Records are removed before encoding, so if building or compressing the
                    // payload throws, they are not put back.
                    heartbeatStore.deleteAllHeartbeats();
                    JSONArray heartbeatArray = new JSONArray();
                    // An empty store still yields {"heartbeats":[],"version":"2"}.
                    while (index < heartbeats.size()) {
                        HeartbeatRecord heartbeatRecord = (HeartbeatRecord) heartbeats.get(index);
                        JSONObject entry = new JSONObject();
                        entry.put("agent", heartbeatRecord.getUserAgent());
                        entry.put("dates", new JSONArray(heartbeatRecord.getUsedDates()));
                        heartbeatArray.put(entry);
                        index++;
                    }
                    JSONObject payload = new JSONObject();
                    payload.put("heartbeats", heartbeatArray);
                    payload.put("version", "2");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // 11 = URL_SAFE | NO_WRAP | NO_PADDING
                    try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11)) {
                        // Gzip closes first so its trailer goes into the Base64 stream, and the
                        // Base64 close then emits the last encoded bytes. Reading the buffer
                        // before both closes would cut the output short.
                        try (GZIPOutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream)) {
                            gzipOutputStream.write(payload.toString().getBytes("UTF-8"));
                        }
                    }
                    // Base64 output is ASCII, so decoding it as UTF-8 loses nothing.
                    return byteArrayOutputStream.toString("UTF-8");
                }
        }
    }
}

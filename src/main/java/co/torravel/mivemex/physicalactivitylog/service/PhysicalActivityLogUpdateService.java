/*
 * Two-step sync of the patient's physical activity logs. fetchData reads the rows flagged as not
 * synced and remembers their local keys in uploadedLogIds. If any are pending, it posts them in
 * one batch; if none are pending and the run was not started by a connectivity change, it
 * downloads the full list. Both paths fill logs with entities marked synced and linked to a local
 * activity by code. updateDatabase then swaps rows in one transaction using those two fields, so
 * it must follow fetchData on the same instance.
 */
package co.torravel.mivemex.physicalactivitylog.service;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import androidx.core.app.JobIntentService;

import app.shared.core.physicalactivity.PhysicalActivityEntity;
import app.shared.core.physicalactivitylog.PhysicalActivityLogEntity;
import app.shared.core.settings.AppSettings;
import app.shared.core.util.broadcast.BroadcastHelper;
import app.shared.core.util.database.AppComponent;
import app.shared.core.util.sync.BaseSyncService;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.patient.network.PatientService;
import co.torravel.mivemex.physicalactivitylog.PhysicalActivityLogDao;
import co.torravel.mivemex.physicalactivitylog.network.PhysicalActivityLogAttributes;
import co.torravel.mivemex.physicalactivitylog.network.PhysicalActivityLogRelationships;
import co.torravel.mivemex.physicalactivitylog.network.PhysicalActivityLogSyncMultipleResources;
import co.torravel.mivemex.physicalactivitylog.network.PhysicalActivityLogUpdateAttributes;
import co.torravel.mivemex.util.restclient.response.RestElement;

import org.greenrobot.greendao.query.Query;

import java.util.ArrayList;
import java.util.List;

/**
 * Syncs physical activity logs. If local logs are unsynced it uploads them; otherwise it downloads
 * all logs. Either way, the server's list replaces the local logs it accounts for.
 */
public class PhysicalActivityLogUpdateService extends BaseSyncService {
    public PatientService patientService;
    public static final int DEFAULT_VALUE = 0;
    /**
     * True when the work intent came from the network change receiver; set anew for each work
     * item.
     */
    public boolean fromNetworkChange;
    /**
     * Server-derived entities to insert, rebuilt by every fetchData.
     */
    public List<PhysicalActivityLogEntity> logs;
    /**
     * Local primary keys of the rows sent in the current upload; updateDatabase uses them to
     * delete those rows.
     */
    private List<Long> uploadedLogIds = new ArrayList<>();

    public static void start(Context context) {
        final Intent intent = new Intent(context, PhysicalActivityLogUpdateService.class);
        BaseSyncService.logStartService(PhysicalActivityLogUpdateService.class);
        // Uses job id 22252, the same id the network change receiver enqueues with;
        // JobIntentService expects one id per service class.
        JobIntentService.enqueueWork(context, PhysicalActivityLogUpdateService.class, 22252, intent);
    }

    @Override
    public void onHandleWork(Intent intent) {
        // Read before the base handling runs, so fetchData sees it. Intents from start carry no
        // extra and default to false.
        fromNetworkChange = intent.getBooleanExtra("physical_activity_log_update_service.extra_boolean", false);
        super.onHandleWork(intent);
    }

    @Override
    public int fetchData() {
        final AppComponent appComponent = ((Application) getApplicationContext()).getAppComponent();
        List<PhysicalActivityLogUpdateAttributes>
                physicalActivityLogsAttributesList = new ArrayList<>();
        PhysicalActivityLogDao physicalActivityLogDao = appComponent.logDao;
        Query<PhysicalActivityLogEntity> unsyncedQuery;
        // Only building the query holds the DAO's lock; running it with list happens outside the
        // lock.
        synchronized (physicalActivityLogDao) {
            unsyncedQuery = physicalActivityLogDao
                    .queryBuilder().where(PhysicalActivityLogDao.Properties.IsSync.eq(false)).build();
        }
        List<PhysicalActivityLogEntity> physicalActivityLogEntities = unsyncedQuery.list();
        PhysicalActivityLogSyncMultipleResources syncMultipleResources = new PhysicalActivityLogSyncMultipleResources();
        // Reset on each run so keys uploaded earlier are not deleted again.
        uploadedLogIds = new ArrayList<>();
        for (PhysicalActivityLogEntity physicalActivityLogEntity : physicalActivityLogEntities) {
            uploadedLogIds.add(physicalActivityLogEntity.id);
            // The local key is saved first because this line overwrites the in-memory id with the
            // server id. For example, row 5 with remoteId 120 adds 5 to uploadedLogIds and now has
            // id 120. A row never uploaded gets id null.
            physicalActivityLogEntity.id = physicalActivityLogEntity.remoteId;
            physicalActivityLogsAttributesList.add(new PhysicalActivityLogUpdateAttributes(physicalActivityLogEntity));
        }

        syncMultipleResources.setPhysicalActivitiesLogsAttributes(physicalActivityLogsAttributesList);
        logs = new ArrayList<>();

        // Pending local logs are uploaded first; the server answers with the resulting logs
        if (syncMultipleResources.needToSync()) {
            int action = BroadcastHelper.SUCCESS;
            try {
                List<RestElement<PhysicalActivityLogAttributes, PhysicalActivityLogRelationships>>
                        physicalActivityLogs = patientService.syncPhysicalActivityLogs(
                                AppSettings.getInstance(this).patientId,
                                syncMultipleResources).getData();
                for (RestElement<PhysicalActivityLogAttributes, PhysicalActivityLogRelationships>
                        physicalActiviyLog : physicalActivityLogs) {
                    PhysicalActivityLogEntity physicalActivityLogEntity =
                            physicalActiviyLog.getModel(PhysicalActivityLogEntity.class);
                    // The id from the server model is kept as both id and remoteId, so the
                    // inserted row's key is the server's id.
                    physicalActivityLogEntity.remoteId = physicalActivityLogEntity.id;
                    physicalActivityLogEntity.isSync = true;
                    Long physicalActivityId = PhysicalActivityEntity.findByCode(this,
                            physicalActiviyLog.getAttributes().getPhysicalActivityCode()).id;
                    physicalActivityLogEntity.physicalActivityId = physicalActivityId;
                    logs.add(physicalActivityLogEntity);
                }
            } catch (Exception e) {
                // Any exception here, including a failed activity lookup by code, makes the run
                // ERROR; logs may already hold some entries.
                action = BroadcastHelper.ERROR;
            }
            return action;
        }

        // The download runs only when the run was not started by a connectivity change, and its
        // result replaces all synced rows.
        if (!fromNetworkChange) {
            int action = BroadcastHelper.SUCCESS;

            try {
                List<RestElement<PhysicalActivityLogAttributes, PhysicalActivityLogRelationships>>
                        physicalActivityLogs = patientService.syncGetPhysicalActivityLogs(AppSettings.getInstance(this).patientId).getData();

                for (RestElement<PhysicalActivityLogAttributes, PhysicalActivityLogRelationships>
                        physicalActiviyLog : physicalActivityLogs) {
                    PhysicalActivityLogEntity physicalActivityLogEntity =
                            physicalActiviyLog.getModel(PhysicalActivityLogEntity.class);
                    Long physicalActivityId = PhysicalActivityEntity.findByCode(this,
                            physicalActiviyLog.getAttributes().getPhysicalActivityCode()).id;
                    physicalActivityLogEntity.remoteId = physicalActivityLogEntity.id;
                    physicalActivityLogEntity.isSync = true;
                    physicalActivityLogEntity.physicalActivityId = physicalActivityId;
                    logs.add(physicalActivityLogEntity);
                }
            } catch (Exception e) {
                action = BroadcastHelper.ERROR;
            }
            return action;
        }
        // NONE is returned when nothing is pending and the run was started by a connectivity
        // change, so no request is made.
        return BroadcastHelper.NONE;
    }

    @Override
    public void updateDatabase() {
        final AppComponent appComponent = ((Application) getApplicationContext()).getAppComponent();
        SQLiteDatabase db = appComponent.database;
        PhysicalActivityLogDao physicalActivitylogDao = appComponent.logDao;

        db.beginTransaction();
        try {
            // Synced rows and the rows uploaded in this run are replaced by the list gathered in
            // this run; logs saved since the upload query remain.
            physicalActivitylogDao.queryBuilder().where(PhysicalActivityLogDao.Properties.IsSync.eq(true))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            // Uploaded rows still have isSync false, so the previous delete misses them; they are
            // removed here by the local keys remembered in fetchData. For example, keys 5 and 6
            // are deleted, while a row 7 saved after the query stays.
            physicalActivitylogDao.deleteByKeyInTx(uploadedLogIds);
            // Clears the DAO's identity scope, dropping cached entities loaded earlier, including
            // those whose id fetchData changed in memory.
            physicalActivitylogDao.detachAll();
            physicalActivitylogDao.insertInTx(logs);
            // If any step throws, this is skipped and endTransaction rolls back, keeping the
            // previous rows; the exception is not reported.
            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public String getServiceId() {
        return "service.physical_activity_log.update";
    }
}

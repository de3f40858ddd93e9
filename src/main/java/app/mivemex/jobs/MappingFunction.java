/*
 * Implements an RxJava mapping step whose behaviour depends on mapType, with context holding the
 * object that owns the needed state. Code 0 replaces the stored goals with a fetched list, code 1
 * turns an avatar stream into a Single that encodes it as PNG, and any other code pairs water
 * intake logs with the last sync time.
 */
package app.mivemex.jobs;

import android.database.sqlite.SQLiteDatabase;

import app.patient2.PngEncodeCallable;

import co.torravel.mivemex.waterintakelog.network.WaterIntakeLogSyncMultipleResources;


import io.reactivex.rxjava3.functions.Function;



import waterintake.WaterIntakeLogSyncer;

import app.waterintake3.WaterIntakeLogEntity;

import java.io.InputStream;
import java.util.Date;
import java.util.List;

public final class MappingFunction implements Function {
    public final int mapType;
    public final Object context;

    public MappingFunction(Object context, int mapType) {
        this.mapType = mapType;
        this.context = context;
    }

    @Override
    public final Object apply(Object apiResult) {
        switch (this.mapType) {
            case 0:
                var goalSource = (GoalSource) this.context;
                var apiResultList = (List) apiResult;
                var mivemexDatabase = goalSource.daoSession;
                var sQLiteDatabase = (SQLiteDatabase) mivemexDatabase.getDatabase().getRawDatabase();
                var goalEntityDao = mivemexDatabase.goalDao;
                // Deleting all goals and inserting the new list share one SQLite transaction, so a
                // failure in between rolls back and the old goals stay.
                sQLiteDatabase.beginTransaction();
                try {
                    goalEntityDao.deleteAll();
                    var predicate = new FilterPredicate(goalSource, 0);
                    // Drops in place the goals whose measurement id is set but absent locally,
                    // using FilterPredicate code 0; the caller's list is changed and then
                    // returned.
                    apiResultList.removeIf(predicate);
                    goalEntityDao.insertOrReplaceInTx(apiResultList);
                    sQLiteDatabase.setTransactionSuccessful();
                    return apiResultList;
                } finally {
                    sQLiteDatabase.endTransaction();
                }
            case 1:
                InputStream avatarInputStream = (InputStream) apiResult;
                var encodeCallable = new PngEncodeCallable(avatarInputStream, 0);
                // Encoding runs on the computation scheduler, and the step returns a Single rather
                // than a finished value.
                return io.reactivex.rxjava3.core.Single.fromCallable(encodeCallable).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation());
            default:
                var waterIntakeLogSyncer = (WaterIntakeLogSyncer) this.context;
                Long l2 = -1L;
                List logEntities = (List) apiResult;
                // The value -1 marks a missing preference; a stored 5000 gives new Date(5000),
                // while no stored value gives a null updatedAt.
                long longValue = waterIntakeLogSyncer.preferences.getLong("latest_water_intake_log_updated_at_from_sync", l2);
                Date updatedAt = longValue != -1L ? new Date(longValue) : null;
                return new WaterIntakeLogSyncMultipleResources(logEntities, updatedAt);
        }
    }
}

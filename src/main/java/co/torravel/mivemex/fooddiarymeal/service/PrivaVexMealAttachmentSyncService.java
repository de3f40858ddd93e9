/*
 * Finds every meal diary entry whose image-synced flag is false and starts one
 * AttachmentUploadTask for each. It returns success when at least one entry matched and empty
 * otherwise. The matched entries stay in the public pendingEntries field, and updateDatabase does
 * no work here.
 */
package co.torravel.mivemex.fooddiarymeal.service;

import co.torravel.mivemex.Application;
import co.torravel.mivemex.fooddiarymeal.PrivaVexMealDao;

import java.util.List;

import core.app.base.entry.FoodDiaryEntry;
import core.app.base.entry.task.AttachmentUploadTask;
import core.app.base.infra.service.BaseSyncService;
import core.app.base.infra.util.BroadcastHelper;

import t.a.a.h.h;
import t.a.a.h.j;

public class PrivaVexMealAttachmentSyncService extends BaseSyncService {
    @Override
    public String getServiceId() {
        return "service.food_diary_meal.attachment.sync";
    }

    @Override
    public int fetchData() {
        Application application = (Application) getApplicationContext().getApplicationContext();
        PrivaVexMealDao privaVexMealDao = application.getAppComponent().privaVexMealDao;
        h queryBuilder = new h<>(privaVexMealDao);
        // The only condition is IsImageSynced equal to Boolean.FALSE; the empty array adds no
        // further conditions.
        queryBuilder.a.a(
                PrivaVexMealDao.Properties.IsImageSynced.eq(Boolean.FALSE), new j[0]
        );
        pendingEntries = queryBuilder.i();
        if (pendingEntries.size() > 0) {
            for (FoodDiaryEntry privaVexEntry:pendingEntries) {
                // Entries without an attachment still get an upload task, with the boolean flag
                // set to false instead of true.
                if(privaVexEntry.attachment != null)
                    new AttachmentUploadTask(getApplicationContext(), privaVexEntry, true).execute();
                else
                    new AttachmentUploadTask(getApplicationContext(), privaVexEntry, false).execute();
            }
            // Success is returned as soon as the tasks have been started, not when their uploads
            // complete.
            return BroadcastHelper.SYNC_SUCCESS;
        }
        return BroadcastHelper.SYNC_EMPTY;
    }

    @Override
    public void updateDatabase() {

    }

    /**
     * Holds the entries matched by the most recent fetchData call.
     */
    public List<FoodDiaryEntry> pendingEntries;
}

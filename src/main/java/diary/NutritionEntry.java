/*
 * Nutrition diary row on BaseRecord, with a remote id, a uuid, three more Long ids and sync and
 * pending-delete flags as public fields.
 */
package diary;

import app.shared.BaseRecord;

import java.util.Date;

public final class NutritionEntry extends BaseRecord {

    public Long remoteId;
    public String uuid;
    public Long privaVexMealId;
    public Long zalriMexId;
    public boolean isSync;
    public Long belteDorId;
    public boolean pendingDelete;

    public NutritionEntry() {
    }

    /**
     * Passes the id and timestamps to BaseRecord; the Long fields stay null and the flags false.
     */
    public NutritionEntry(Long recordId, Date createdAt, Date updatedAt) {
        super(recordId, createdAt, updatedAt);
    }
}

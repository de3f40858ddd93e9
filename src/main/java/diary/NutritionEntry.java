package diary;

import app.shared.BaseRecord;

import java.util.Date;

/**
 * Nutrition diary row. The boxed Long fields are null until set.
 */
public final class NutritionEntry extends BaseRecord {

    public Long recordId3;
    public String label;
    public Long startTime;
    public Long endTime;
    public boolean completed;
    public Long goalId;
    public boolean reminded;

    /**
     * Leaves every field at its default: null, or false for flags.
     */
    public NutritionEntry() {
    }

    public NutritionEntry(Long recordId, Date createdAt, Date updatedAt) {
        super(recordId, createdAt, updatedAt);
    }
}

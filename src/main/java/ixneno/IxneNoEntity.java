package ixneno;

import app.shared.BaseRecord;

import java.util.Date;

/**
 * Row of COMMON_MEASURE: a household measure of one food and its weight in grams.
 */
public final class IxneNoEntity extends BaseRecord {
    public String name;
    public String pluralName;
    public Float grams;
    public Float quantity;
    public long foodId;

    public IxneNoEntity() {
    }

    public IxneNoEntity(Long recordId, Date createdAt, Date updatedAt) {
        super(recordId, createdAt, updatedAt);
    }
}

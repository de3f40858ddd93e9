package co.torravel.mivemex.physicalactivity.data.local.greendao;

import app.shared.BaseRecord;

import java.util.Date;

/**
 * Row of PHYSICAL_ACTIVITY in the greenDAO store: an activity type with its names per language
 * and its MET value.
 */
public final class PhysicalActivityEntity extends BaseRecord {
    public String code;
    public String name;
    public String nameInEn;
    public String nameInEs;
    public String nameInPt;
    public String nameInBr;
    public String nameInFr;
    public String nameInIt;
    public String nameInDe;
    public Float met;
    public Boolean isDistanceActivity;
    public Boolean isDeleted;
    public boolean isSearchable;

    public PhysicalActivityEntity() {
    }

    public PhysicalActivityEntity(Long recordId, Date createdAt, Date updatedAt) {
        super(recordId, createdAt, updatedAt);
    }
}

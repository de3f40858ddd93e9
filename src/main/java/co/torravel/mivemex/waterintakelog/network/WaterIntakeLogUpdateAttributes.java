/*
 * Describes one entry of a sync request: the same quantity, date, deletion flag and uuid as
 * WaterIntakeLogAttributes, plus the log's server id as id. Every field is read from a
 * WaterIntakeLogEntity in the constructor, so the entity must be non-null; only date, quantity and
 * uuid have accessors.
 */
package co.torravel.mivemex.waterintakelog.network;

import transition.ViewUtils;

import app.database.DateTimeUtils;

import co.torravel.mivemex.util.restclient.response.BaseAttributes;

import app.waterintake3.WaterIntakeLogEntity;

import com.google.gson.annotations.SerializedName;

public class WaterIntakeLogUpdateAttributes extends BaseAttributes {

    @SerializedName("id")
    private String mId;

    @SerializedName("quantity_in_milliliters")
    private float mQuantityInMilliliters;

    @SerializedName("date")
    private String mDate;

    @SerializedName("is_deleted")
    private boolean mIsDeleted;

    @SerializedName("uuid")
    private String mUuid;


    public WaterIntakeLogUpdateAttributes(WaterIntakeLogEntity entity) {
        super();
        // The server id is sent as text, so logId 42 becomes "42"; an entity with no logId leaves
        // id null.
        mId = entity.logId != null ? String.valueOf(entity.logId) : null;
        mQuantityInMilliliters = entity.quantityInMilliliters;
        // The date is sent in the offset format that WaterIntakeLogAttributes uses.
        mDate = ViewUtils.formatOffsetDateTime(DateTimeUtils.toLocalZone(DateTimeUtils.toOffsetDateTime(entity.date)));
        // is_deleted comes from entity.deleted, as it does in WaterIntakeLogAttributes.
        mIsDeleted = entity.deleted;
        mUuid = entity.uuid;
    }

    public String getDate() {
        return mDate;
    }

    public float getQuantityInMilliliters() {
        return mQuantityInMilliliters;
    }

    public String getUuid() {
        return mUuid;
    }


    public void setDate(String date) {
        mDate = date;
    }


    public void setQuantityInMilliliters(float quantityInMilliliters) {
        mQuantityInMilliliters = quantityInMilliliters;
    }

    public void setUuid(String uuid) {
        mUuid = uuid;
    }

}

/*
 * Carries one water intake log's attributes as JSON through Gson, both as a request body built
 * from a local entity and as attributes parsed from responses. The constructor copies quantity,
 * deletion flag and uuid and turns the entity's Date into an offset date-time string in the local
 * zone. is_deleted has no accessor and is reached only through Gson's field reflection.
 */
package co.torravel.mivemex.waterintakelog.network;

import transition.ViewUtils;

import app.database.DateTimeUtils;

import co.torravel.mivemex.util.restclient.response.BaseAttributes;

import app.waterintake3.WaterIntakeLogEntity;

import com.google.gson.annotations.SerializedName;

public class WaterIntakeLogAttributes extends BaseAttributes {

    @SerializedName("quantity_in_milliliters")
    private float mQuantityInMilliliters;

    @SerializedName("date")
    private String mDate;

    @SerializedName("is_deleted")
    private boolean mIsDeleted;

    @SerializedName("uuid")
    private String mUuid;


    public WaterIntakeLogAttributes(WaterIntakeLogEntity entity) {
        super();
        mQuantityInMilliliters = entity.quantityInMilliliters;
        // The Date goes to an OffsetDateTime, is moved to the local zone, then formatted as text
        // by ViewUtils.formatOffsetDateTime.
        mDate = ViewUtils.formatOffsetDateTime(DateTimeUtils.toLocalZone(DateTimeUtils.toOffsetDateTime(entity.date)));
        // is_deleted is taken from entity.deleted, the same field the DAO writes to IS_DELETED.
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

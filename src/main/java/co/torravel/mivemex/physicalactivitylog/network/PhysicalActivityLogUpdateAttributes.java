/*
 * One entry of the batch sync body, built from a local log entity. It carries the server id when
 * one is known, the log's measures, the activity code and a deletion flag.
 */
package co.torravel.mivemex.physicalactivitylog.network;

import co.torravel.mivemex.util.restclient.response.BaseAttributes;

import java.util.Date;

import app.shared.core.physicalactivitylog.PhysicalActivityLogEntity;

import com.google.gson.annotations.SerializedName;

public class PhysicalActivityLogUpdateAttributes extends BaseAttributes {
    @SerializedName("id")
    private String mId;

    @SerializedName("steps")
    private Integer mSteps;

    @SerializedName("date")
    private String mDate;

    @SerializedName("distance_in_meters")
    private int mDistanceInMeters;

    @SerializedName("duration_in_minutes")
    private int mDurationInMinutes;

    @SerializedName("energy_in_kilocalories")
    private int mEnergyInKiloCalories;

    @SerializedName("physical_activity_code")
    private String mPhysicalActivityCode;

    @SerializedName("physical_activity_id")
    private String mPhysicalActivityId;

    @SerializedName("is_deleted")
    private boolean mIsDeleted;

    @SerializedName("is_automatic_log")
    private boolean mIsAutomaticLog;

    /**
     * The base class gets the current time twice as Date.toString(). The activity code fills both
     * physical_activity_code and physical_activity_id, and is_automatic_log is always false.
     */
    public PhysicalActivityLogUpdateAttributes(PhysicalActivityLogEntity physicalActivityLog) {
        super(
                new Date().toString(),
                new Date().toString()

        );
        // Logs not yet known to the server are sent without an id
        if (physicalActivityLog.remoteId != null) {
            mId = String.valueOf(physicalActivityLog.remoteId);
        } else {
            mId = null;
        }
        mSteps = physicalActivityLog.steps;
        mDate = physicalActivityLog.date.toString();
        mDistanceInMeters = physicalActivityLog.distanceInMeters;
        mDurationInMinutes = physicalActivityLog.durationInMinutes;
        mEnergyInKiloCalories = physicalActivityLog.energyInKilocalories;
        mPhysicalActivityCode = physicalActivityLog.getPhysicalActivity().code;
        mPhysicalActivityId = physicalActivityLog.getPhysicalActivity().code;
        // A locally deleted log is still sent, with is_deleted true, and the deletion travels in
        // the same batch as the other changes.
        mIsDeleted = physicalActivityLog.isDeleted;
        mIsAutomaticLog = false;
    }
}

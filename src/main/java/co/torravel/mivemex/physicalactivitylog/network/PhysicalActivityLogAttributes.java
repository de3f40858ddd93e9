/*
 * Gson mapping of one physical activity log, both as the server sends it and as the app posts it.
 * The getters expose parsed responses, and the entity constructor builds an outgoing copy.
 */
package co.torravel.mivemex.physicalactivitylog.network;

import co.torravel.mivemex.util.restclient.response.RestAttributes;

import java.util.Date;

import app.shared.core.physicalactivitylog.PhysicalActivityLogEntity;

import com.google.gson.annotations.SerializedName;

public class PhysicalActivityLogAttributes extends RestAttributes {
    /**
     * Steps is a boxed Integer and may be null. The other numbers are primitives, so a field
     * absent from the JSON reads as 0, and a missing is_automatic_log reads as false.
     */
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

    @SerializedName("physical_activity_id")
    private String mPhysicalActivityId;

    @SerializedName("physical_activity_code")
    private String mPhysicalActivityCode;

    @SerializedName("is_automatic_log")
    private boolean mIsAutomaticLog;

    /**
     * No-argument constructor that Gson can use when building instances from responses.
     */
    public PhysicalActivityLogAttributes() {

    }

    public String getDate() {
        return mDate;
    }

    public int getDistanceInMeters() {
        return mDistanceInMeters;
    }

    public int getDurationInMinutes() {
        return mDurationInMinutes;
    }

    public int getEnergyInKiloCalories() {
        return mEnergyInKiloCalories;
    }

    public String getPhysicalActivityCode() {
        return mPhysicalActivityCode;
    }

    public Integer getSteps() {
        return mSteps;
    }

    public boolean isAutomaticLog() {
        return mIsAutomaticLog;
    }
    
    /**
     * Both values passed to the base class are the current time as Date.toString(), not the log's
     * own date. is_automatic_log is always false for logs built here.
     */
    public PhysicalActivityLogAttributes(PhysicalActivityLogEntity physicalActivityLog) {
        super(
                new Date().toString(),
                new Date().toString()
        );
        mSteps = physicalActivityLog.steps;
        mDate = physicalActivityLog.date.toString();
        mDistanceInMeters = physicalActivityLog.distanceInMeters;
        mDurationInMinutes = physicalActivityLog.durationInMinutes;
        mEnergyInKiloCalories = physicalActivityLog.energyInKilocalories;
        // The activity is identified by its code in both fields
        mPhysicalActivityId = String.valueOf(physicalActivityLog.getPhysicalActivity().code);
        mPhysicalActivityCode = String.valueOf(physicalActivityLog.getPhysicalActivity().code);
        mIsAutomaticLog = false;
    }
}

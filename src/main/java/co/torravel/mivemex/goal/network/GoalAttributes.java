/*
 * Holds the attribute fields of one goal element as Gson reads them from JSON, with read-only
 * getters. The element's relationships are decoded separately.
 */
package co.torravel.mivemex.goal.network;

import co.torravel.mivemex.util.restclient.response.RestAttributes;

import com.google.gson.annotations.SerializedName;

public class GoalAttributes extends RestAttributes {
    /**
     * Gson matches each key exactly. A key absent from the JSON leaves its field null, which is
     * why the numbers are boxed Integer rather than int.
     */
    @SerializedName("appointment_id")
    private Integer mAppointmentId;
    @SerializedName("creation_date")
    private String mCreationDate;
    @SerializedName("compliance_date")
    private String mComplianceDate;
    @SerializedName("deadline")
    private String mDeadline;
    @SerializedName("status")
    private Integer mStatus;
    @SerializedName("goal_type")
    private Integer mGoalType;
    @SerializedName("description")
    private String mDescription;

    public Integer getAppointmentId() {
        return mAppointmentId;
    }

    public String getComplianceDate() {
        return mComplianceDate;
    }

    public String getCreationDate() {
        return mCreationDate;
    }

    public String getDeadline() {
        return mDeadline;
    }

    public String getDescription() {
        return mDescription;
    }

    public Integer getGoalType() {
        return mGoalType;
    }

    public Integer getStatus() {
        return mStatus;
    }
}

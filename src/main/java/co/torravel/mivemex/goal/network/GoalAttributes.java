package co.torravel.mivemex.goal.network;

import co.torravel.mivemex.util.restclient.response.RestAttributes;

import wg.b_2;

/**
 * Dates stay as the raw strings given; nothing here parses them. The boxed Integer fields can be
 * null, so callers must check before unboxing.
 */
public class GoalAttributes extends RestAttributes {
    @b_2("appointment_id")
    private Integer mAppointmentId;
    @b_2("creation_date")
    private String mCreationDate;
    @b_2("compliance_date")
    private String mComplianceDate;
    @b_2("deadline")
    private String mDeadline;
    @b_2("status")
    private Integer mStatus;
    @b_2("goal_type")
    private Integer mGoalType;
    @b_2("description")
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

/*
 * Holds one water intake goal's JSON attributes for Gson. water_intake_id is kept as the raw int
 * and becomes a WaterIntake only when getWaterIntakeId is called; start_date and end_date stay as
 * the server's strings.
 */
package co.torravel.mivemex.waterintakegoal.network;

import co.torravel.mivemex.enums.WaterIntake;
import co.torravel.mivemex.util.restclient.response.BaseAttributes;

import com.google.gson.annotations.SerializedName;

public class WaterIntakeGoalAttributes extends BaseAttributes {


    @SerializedName("water_intake_id")
    private int mWaterIntakeId;

    @SerializedName("start_date")
    private String mStartDate;

    @SerializedName("end_date")
    private String mEndDate;

    public String getEndDate() {
        return mEndDate;
    }

    public String getStartDate() {
        return mStartDate;
    }

    /**
     * Uses WaterIntake.byCode, the same lookup WaterIntakeGoalDao applies when reading a row.
     */
    public WaterIntake getWaterIntakeId() {
        return (WaterIntake) WaterIntake.byCode.get(mWaterIntakeId);
    }


    public void setEndDate(String endDate) {
        mEndDate = endDate;
    }


    public void setStartDate(String startDate) {
        mStartDate = startDate;
    }

    public void setWaterIntakeId(int waterIntakeId) {
        mWaterIntakeId = waterIntakeId;
    }

}

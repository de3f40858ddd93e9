package co.torravel.mivemex.waterintakegoal.network;

import co.torravel.mivemex.enums.WaterIntake;
import co.torravel.mivemex.util.restclient.response.BaseAttributes;

import wg.b_2;

public class WaterIntakeGoalAttributes extends BaseAttributes {


    @b_2("water_intake_id")
    private int mWaterIntakeId;

    /**
     * Both dates stay as the strings received; this class does no parsing.
     */
    @b_2("start_date")
    private String mStartDate;

    @b_2("end_date")
    private String mEndDate;

    public String getEndDate() {
        return mEndDate;
    }

    public String getStartDate() {
        return mStartDate;
    }

    /**
     * Returns the enum looked up by the stored code, not the raw int.
     */
    public WaterIntake getWaterIntakeId() {
        return WaterIntake.byCode.get(mWaterIntakeId);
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

/*
 * Holds the two integer settings Gson reads from the time_value and unit_of_measure_id keys of a
 * REST response; each field stays null when its key is absent.
 */
package co.torravel.mivemex.appointmentNotificationSetting.network;

import co.torravel.mivemex.util.restclient.response.RestAttributes;

import com.google.gson.annotations.SerializedName;

public class AppointmentNotificationSettingAttributes extends RestAttributes {

    @SerializedName("time_value")
    private Integer mTimeValue;

    @SerializedName("unit_of_measure_id")
    private Integer mUnitOfMeasureId;

    public Integer getTimeValue() {
        return mTimeValue;
    }

    public Integer getUnitOfMeasureId() {
        return mUnitOfMeasureId;
    }
}

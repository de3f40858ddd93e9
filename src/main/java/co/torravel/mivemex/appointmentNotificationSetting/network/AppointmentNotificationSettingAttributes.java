package co.torravel.mivemex.appointmentNotificationSetting.network;

import co.torravel.mivemex.util.restclient.response.RestAttributes;

import wg.b_2;

/**
 * Both values are boxed, so the getters return null when no value was set.
 */
public class AppointmentNotificationSettingAttributes extends RestAttributes {

    @b_2("time_value")
    private Integer mTimeValue;

    @b_2("unit_of_measure_id")
    private Integer mUnitOfMeasureId;

    public Integer getTimeValue() {
        return mTimeValue;
    }

    public Integer getUnitOfMeasureId() {
        return mUnitOfMeasureId;
    }
}

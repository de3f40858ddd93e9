/*
 * Models one appointment notification setting: a time value and a unit-of-measure code on top of
 * BaseRecord's id and timestamps. applyAttributes copies these from a REST attribute object, after
 * the superclass has applied its own fields. Instances are ordered by recordId alone.
 * getUnitOfMeasure turns the stored code into a UnitOfMeasurement through
 * UnitOfMeasurement.byCode.
 */
package appointment.notification;

import app.shared.BaseRecord;

import co.torravel.mivemex.appointmentNotificationSetting.network.AppointmentNotificationSettingAttributes;
import co.torravel.mivemex.enums.UnitOfMeasurement;
import co.torravel.mivemex.util.restclient.response.RestAttributes;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentNotificationSetting extends BaseRecord implements Comparable {
    /**
     * Filled only by applyAttributes, so this is null on a fresh instance until attributes are
     * applied.
     */
    public Integer timeValue;
    public Integer unitOfMeasureId;

    public AppointmentNotificationSetting() {
    }

    public AppointmentNotificationSetting(Long id, Date createdAt, Date updatedAt) {
        super(id, createdAt, updatedAt);
    }

    @Override
    public final void applyAttributes(RestAttributes attributes) {
        super.applyAttributes(attributes);
        // Attributes of any other type cause a ClassCastException here, after the superclass has
        // already applied its part.
        AppointmentNotificationSettingAttributes attr = (AppointmentNotificationSettingAttributes) attributes;
        timeValue = attr.getTimeValue();
        unitOfMeasureId = attr.getUnitOfMeasureId();
    }

    @Override
    public final int compareTo(Object other) {
        AppointmentNotificationSetting setting = (AppointmentNotificationSetting) other;
        // Comparing against another type throws ClassCastException, and a null recordId on this
        // record throws NullPointerException. Two settings with the same id compare as equal
        // whatever their time values are.
        return this.recordId.compareTo(setting.recordId);
    }

    public final UnitOfMeasurement getUnitOfMeasure() {
        // Calling this before unitOfMeasureId is set throws NullPointerException.
        Intrinsics.checkNotNull(unitOfMeasureId);
        return (UnitOfMeasurement) UnitOfMeasurement.byCode.get(unitOfMeasureId);
    }
}

package co.torravel.mivemex.appointmentNotificationSetting.network;

import co.torravel.mivemex.util.restclient.response.RestRelationships;

/**
 * Relationships of an appointment notification setting; the app reads none of them.
 */
public class AppointmentNotificationSettingRelationships extends RestRelationships {
}

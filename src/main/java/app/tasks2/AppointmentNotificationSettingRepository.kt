package app.tasks2

import app.database2.MivemexDatabase
import co.torravel.mivemex.appointmentNotificationSetting.AppointmentNotificationSettingDao

/**
 * Exposes the DAO taken from the database session it is given; the class adds no members of its
 * own.
 */
class AppointmentNotificationSettingRepository(
  val daoSession: MivemexDatabase
) : AppointmentNotificationSettingManager {
  val settingDao: AppointmentNotificationSettingDao = daoSession.appointmentNotificationSettingDao
}

/*
 * Saves and loads appointment notification settings through a DAO read once from the database
 * session; each call wraps one DAO call in a lazy Rx source, so nothing runs until subscription.
 */
package app.tasks2

import app.database2.MivemexDatabase
import appointment.notification.AppointmentNotificationSetting
import co.torravel.mivemex.appointmentNotificationSetting.AppointmentNotificationSettingDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * Exposes the DAO taken from the database session it is given, and saves settings through it.
 */
class AppointmentNotificationSettingRepository(
  val daoSession: MivemexDatabase
) : AppointmentNotificationSettingManager {
  val settingDao: AppointmentNotificationSettingDao = daoSession.appointmentNotificationSettingDao

  override fun saveAll(settings: List<AppointmentNotificationSetting>): Completable =
    Completable.fromAction { settingDao.insertOrReplaceInTx(settings) }

  /**
   * Maybe.fromCallable completes empty when the callable returns null, so an unknown id gives an
   * empty Maybe, not an error.
   */
  override fun loadById(id: Long): Maybe<AppointmentNotificationSetting> =
    Maybe.fromCallable { settingDao.load(id) }
}

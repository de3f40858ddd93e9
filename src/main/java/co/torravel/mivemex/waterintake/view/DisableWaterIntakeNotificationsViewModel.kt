/*
 * Holds the reminder repository, the notification manager, a dispatcher provider, the water intake
 * store and its settings, and two event streams: one for enabled signals and one for errors.
 * Concrete store and settings implementations are kept as their interfaces.
 */
package co.torravel.mivemex.waterintake.view

import androidx.core.app.NotificationManagerCompat

import co.torravel.mivemex.base.BaseViewModel

import dispatchers.DefaultDispatcherProvider
import dispatchers.DispatcherProvider

import intake.WaterIntakeStore
import intake.WaterIntakeStoreImpl

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import reminders.ReminderRepository

import settings.WaterIntakeSettings
import settings.WaterIntakeSettingsImpl

class DisableWaterIntakeNotificationsViewModel(
    val reminderRepository: ReminderRepository,
    val notificationManager: NotificationManagerCompat,
    dispatcher: DefaultDispatcherProvider,
    waterIntakeStore: WaterIntakeStoreImpl,
    settings: WaterIntakeSettingsImpl
) : BaseViewModel() {

    val dispatcher: DispatcherProvider = dispatcher
    val waterIntakeStore: WaterIntakeStore = waterIntakeStore
    val settings: WaterIntakeSettings = settings

    /**
     * With default arguments, these flows have no replay and no buffer. An emit suspends until
     * every current subscriber takes the value, and values emitted while no one is subscribed are
     * dropped.
     */
    val enabledChannel: MutableSharedFlow<Unit> = MutableSharedFlow()
    val errorChannel: MutableSharedFlow<Throwable> = MutableSharedFlow()

    /**
     * These are read-only views, so observers can only collect; emitting goes through the mutable
     * flows above.
     */
    val enabled = enabledChannel.asSharedFlow()
    val error = errorChannel.asSharedFlow()
}

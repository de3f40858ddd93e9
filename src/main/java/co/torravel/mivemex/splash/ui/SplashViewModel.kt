/*
 * Backs the splash screen. On construction it registers the notification channels on API 26 and
 * above. Later, resolveLoginState decides from the stored account's login type whether that
 * account can be logged in again. The class also exposes a state flow that starts as
 * SplashState(null), both directly and as LiveData, and since the mutable flow is public, callers
 * can emit into it.
 */
package co.torravel.mivemex.splash.ui

import accounts.AccountManager

import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import channels.ChatChannel
import channels.DisconnectionsChannel
import channels.MealsChannel
import channels.NewsChannel
import channels.OtherNotificationsChannel
import channels.SavedMenusChannel
import channels.WeeklyReminderChannel

import co.torravel.mivemex.base.BaseViewModel

import extensions.orNull

import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull

import login.LoginRepository
import login.LoginRepositoryImpl

import notifications.ChannelCreation
import notifications.DailyRemindersChannel
import notifications.ExtraChannel
import notifications.NotificationChannelSetup
import notifications.PromotionsChannel

import session.Session
import session.SessionImpl

import splash.SplashState

class SplashViewModel(
    session: SessionImpl,
    repository: LoginRepositoryImpl,
    accountManager: AccountManager,
    channelSetup: NotificationChannelSetup
) : BaseViewModel() {

    /**
     * The concrete implementations received by the constructor are kept only as their interfaces,
     * so the rest of the class uses the interface API alone.
     */
    val session: Session = session
    val repository: LoginRepository = repository
    val accountManager: AccountManager = accountManager

    val state = MutableStateFlow(SplashState(null))
    /**
     * This is a LiveData view of the same flow, so observers of sharedState see each value emitted
     * into state.
     */
    val sharedState: LiveData<SplashState> = state.asLiveData()

    // Whether the stored account can still be logged in, depending on its login type.
    suspend fun resolveLoginState(): Boolean =
        accountManager.getUser()
            .await()
            .orNull()
            ?.let { account ->
                when {
                    // The FSM flag is checked before the web flag, so an account with both flags
                    // set is resolved as FSM. The result is true only if session.native() yields a
                    // value; an empty result gives null and so false.
                    account.isFsmLogin -> session.native()
                        .awaitSingleOrNull() != null

                    // This fetches the system settings, passes them through
                    // Credentials.fromSystemSettings into domainLogin with false as the second
                    // argument, and runs the chain on the IO scheduler. An empty login gives
                    // false, while an error from either call is rethrown by the await to the
                    // caller.
                    account.isWebLogin -> repository
                        .getSystemSettingsSingle()
                        .flatMapMaybe { repository.domainLogin(Credentials.fromSystemSettings(it), false) }
                        .subscribeOn(Schedulers.io())
                        .awaitSingleOrNull() != null
                    else -> false
                }
            } ?: false

    // Registers the app's notification channels (API 26+).
    init {
        // createNotificationChannels and the NotificationChannel type only exist from Android O,
        // so older devices skip registration entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            with(channelSetup) {
                // ChannelCreation.prepare() is called once before each of the ten create calls,
                // keeping the same prepare-then-create order for every channel.
                ChannelCreation.prepare()
                val promotions = PromotionsChannel.create(context.getString(2132018241))
                ChannelCreation.prepare()
                val dailyReminders = DailyRemindersChannel.create(context.getString(2132017866))
                ChannelCreation.prepare()
                val weeklyReminder = WeeklyReminderChannel.create(context.getString(2132017305))
                ChannelCreation.prepare()
                val disconnections = DisconnectionsChannel.create(context.getString(2132017884))
                ChannelCreation.prepare()
                val meals = MealsChannel.create(context.getString(2132017679))
                ChannelCreation.prepare()
                val otherNotifications = OtherNotificationsChannel.create(context.getString(2132017340))
                ChannelCreation.prepare()
                val news = NewsChannel.create(context.getString(2132017867))
                ChannelCreation.prepare()
                val savedMenus = SavedMenusChannel.create(context.getString(2132018069))
                ChannelCreation.prepare()
                val chat = ChatChannel.create(context.getString(2132017397))
                ChannelCreation.prepare()
                val extra = ExtraChannel.create(context.getString(2132017885))
                val channels = listOf(
                    promotions,
                    dailyReminders,
                    weeklyReminder,
                    disconnections,
                    meals,
                    otherNotifications,
                    news,
                    savedMenus,
                    chat,
                    extra
                )
                // All ten channels are registered in a single call. This runs each time the view
                // model is constructed.
                notificationManager.createNotificationChannels(channels)
            }
        }
    }
}

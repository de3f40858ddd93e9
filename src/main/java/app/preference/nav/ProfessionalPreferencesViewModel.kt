package app.preference.nav

import androidx.lifecycle.ViewModel
import notifications.SetGlobalNotificationsEnabledUseCase

/**
 * The professional's preferences (ProfessionalPreferencesActivity and its NotificationPreferencesFragment,
 * which share it): turning the app's notifications on or off stores the setting and reloads the
 * notifications that the app schedules.
 */
internal class ProfessionalPreferencesViewModel(
    val setGlobalNotificationsEnabledUseCase: SetGlobalNotificationsEnabledUseCase
) : ViewModel()

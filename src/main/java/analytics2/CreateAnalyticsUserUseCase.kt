/*
 * Holds the dependencies that the analytics user lambda reads through public properties. These are
 * the account manager, the session count use case, the alarm and notification managers, and the
 * patient use case.
 */
package analytics2

import android.app.AlarmManager
import account.MivemexAccountManager
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import preference.domain.GetSessionCountUseCase
import androidx.core.app.NotificationManagerCompat

class CreateAnalyticsUserUseCase(
    val notificationsUseCase: CreateAnalyticsUserAboutPatientUseCase,
    tokenStore: ServiceProviderImpl,
    val accountManager: MivemexAccountManager,
    val preferenceStore: GetSessionCountUseCase,
    val alarmManager: AlarmManager,
    val timeSource: NotificationManagerCompat,
) {
    private val tokenStore = tokenStore as ServiceProvider
}

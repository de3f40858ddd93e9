/*
 * Builds the analytics user for the current account. It combines the account type and session,
 * details from the patient use case when the session has a patient id, and the device's
 * notification and exact-alarm capabilities.
 */
package analytics2

import analytics.events2.MivemexAnalyticsUser
import app.account.UserAccount
import app.android.AlarmScheduler
import app.database.toOffsetDateTime
import kotlinx.coroutines.rx3.await

class CreateAnalyticsUserLambda(
    private val useCase: CreateAnalyticsUserUseCase,
) {
    suspend operator fun invoke(): MivemexAnalyticsUser {
        val accountType = useCase.accountManager.getUserType()

        // An absent account value becomes null here, so the branch below and the id field both
        // handle a missing session.
        val session: UserAccount? = useCase.accountManager.accountUpdates()
            .await()
            .orElse(null)

        val moreUserDetails = if (session == null || !session.hasPatientId()) {
            MivemexAnalyticsUser(
                accountType = accountType.label,
            )
        } else {
            useCase.notificationsUseCase()
        }

        // The fields below overwrite whatever either branch set; id stays null when there is no
        // session.
        return moreUserDetails.copy(
            id = session?.accountId,
            firstLoginDate = useCase.accountManager.sessionCreatedAt?.toOffsetDateTime(),
            numberOfDays = useCase.preferenceStore(),
            notificationsEnabled = useCase.timeSource.areNotificationsEnabled(),
            canScheduleAlarms = AlarmScheduler.canScheduleExactAlarms(useCase.alarmManager),
        )
    }
}

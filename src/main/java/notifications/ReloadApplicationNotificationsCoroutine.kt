/*
 * Reloads notification schedules for the current account. The latest account update picks either
 * the patient path or the professional path.
 */
package notifications

import kotlinx.coroutines.rx3.await

internal class ReloadApplicationNotificationsCoroutine(private val useCase: ReloadApplicationNotificationsUseCase) {

    suspend operator fun invoke() {
        // An empty update becomes null, so neither branch runs and nothing is rescheduled.
        val signInEvent = useCase.accountManager.accountUpdates().await().orElse(null)

        // A patient id takes priority, so an account that also has the professional flag runs only
        // the patient path.
        if (signInEvent != null && signInEvent.hasPatientId())
            useCase.reloadPatientUseCase()
        else if (signInEvent != null && signInEvent.isProfessional)
            useCase.reloadApplicationUseCase.notificationsStore().await()
    }
}

/*
 * Picks at random a choose-professional notification content that the patient has not been shown
 * yet and may receive. invoke reads the shown set from preferences, then the patient's age and
 * account type. It removes the shown items, and any restricted chronic-condition items, from all
 * NotificationContent values, and returns null when nothing is left.
 */
package app.notification

import app.inappupdate.CanRequestNewAppUpdateUseCase
import app.patient2.PatientDataSource
import app.patientmenu.gender.NotificationContent
import co.torravel.mivemex.patient.domain.AccountType
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext

class CalculateChooseProfessionalNotificationContentUseCase(
    private val dependencies: CanRequestNewAppUpdateUseCase,
    private val patientSource: PatientDataSource
) {
    suspend operator fun invoke(): NotificationContent? {
        val notifications = showedNotifications()
        // Each helper fetches the patient separately. With no patient they return false and
        // AccountType.NONE, so the chronic-condition items are dropped. An id matching no
        // AccountType code also falls back to NONE.
        val is45OrMore = hasMoreThan45Years()
        val accountType = requiredPatientInfoRestrictions()

        val candidates = NotificationContent.values()
            .filterNot { it in notifications }
            .filterNot {
                val isNCD = it in listOf(
                    NotificationContent.HYPERTENSION,
                    NotificationContent.DIABETES,
                    NotificationContent.CHOLESTEROL
                )
                // Chronic-condition content is only offered to patients aged 45 or more outside medical care
                isNCD && (!is45OrMore || accountType == AccountType.MEDICAL_CARE)
            }
        return candidates.randomOrNull()
    }

    suspend fun hasMoreThan45Years(): Boolean {
        val patient = patientSource.fetchPatient().awaitSingleOrNull() ?: return false
        // YEARS.between counts only whole years, so a patient one day short of their 45th birthday
        // gets 44 and false.
        return ChronoUnit.YEARS.between(patient.birthdate, LocalDate.now()).toInt() >= 45
    }

    suspend fun requiredPatientInfoRestrictions(): AccountType {
        val patient = patientSource.fetchPatient().awaitSingleOrNull() ?: return AccountType.NONE
        return AccountType.entries.firstOrNull { it.code == patient.requiredPatientInfoRestrictionsId } ?: AccountType.NONE
    }

    private suspend fun showedNotifications(): Set<NotificationContent> {
        return withContext(dependencies.dispatchers.primary) {
            dependencies.preferences
                .getStringList("showed_choose_professional_notification_content")
                .map { it.toInt() }
                .mapNotNull { NotificationContent.values().getOrNull(it) }
                .toSet()
        }
    }
}

/*
 * Carries the profile that the tracker's setObserver reads: the id used for Amplitude and
 * Firebase, the values sent as user properties, the patient id and the onboarding user for backend
 * events. Defaults assume notifications and alarm scheduling are allowed, and leave empty lists
 * and zero days.
 */
package analytics.events2

import java.time.OffsetDateTime

data class MivemexAnalyticsUser(
    val id: String? = null,
    val accountType: String,
    val mivemexCareCompany: String? = null,
    val numberOfDays: Int = 0,
    val hasFitnessAppIntegrations: Boolean = false,
    val permissions: List<String> = emptyList(),
    val notifications: List<String> = emptyList(),
    val integrations: List<String> = emptyList(),
    val firstLoginDate: OffsetDateTime? = null,
    val patientId: Long? = null,
    val onboardingUser: OnboardingUser? = null,
    val notificationsEnabled: Boolean = true,
    val canScheduleAlarms: Boolean = true,
) {
    /**
     * Passed unchanged as the user of consent-aware backend events.
     */
    data class OnboardingUser(
        val id: String,
        val email: String?,
        val appVersionName: String = "2024.11.6",
        val voucherEventProperty: String? = null,
        val type: String,
        val companyId: Int? = null,
    )
}

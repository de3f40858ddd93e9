/*
 * Works out the push topics for the stored patient and resubscribes the messaging manager to that
 * list. getTopics reads the patient and a professional flag. It then adds topics for the company
 * code, the flag, gender, age band, business account, account tier and main goal.
 */
package app.firebase.domain

import app.di2.ServiceProviderImpl
import app.patient2.PatientRepositoryImpl
import co.torravel.mivemex.enums.Gender
import co.torravel.mivemex.patient.domain.AccountTier
import patient.sync.PatientIdsFlagUseCase
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import messaging.manager.MessagingManager
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class SubscribeFirebaseTopicsUseCase(
    private val firebaseMessagingManager: MessagingManager,
    val accountManager: ServiceProviderImpl,
    private val patientDao: PatientRepositoryImpl,
    private val topicsRepository: PatientIdsFlagUseCase,
) {

    suspend operator fun invoke() {
        // Clearing first means topics left out of the new list stop arriving. With no stored
        // patient, the device ends with no topics.
        firebaseMessagingManager.clearSubscribedTopics()
        getTopics().forEach {
            firebaseMessagingManager.subscribeTopic(it)
        }
    }

    suspend fun getTopics(): List<String> {
        val patient = patientDao.fetchPatient().awaitSingleOrNull() ?: return emptyList()
        val professionalFlag = topicsRepository.fetchFlag().await()
        // Counts whole years only. A birthdate 24 years and 11 months ago gives 24, which falls in
        // ag-18-24.
        val age = ChronoUnit.YEARS.between(patient.birthdate, LocalDate.now()).toInt()
        val topics = mutableListOf<String>()
        // The company code is added only when the partner external entity is 13 and a code is
        // present.
        if (patient.partnerExternalEntityId == 13) {
            patient.companyCode?.let { topics.add(it) }
        }
        topics.add(if (professionalFlag) "with-professional" else "without-professional")
        (specialtyTopics.value as Map<*, *>)[patient.gender]?.let { topics.add(it as String) }
        topics.add(
            when {
                age < 18 -> "ag-under-18"
                age < 25 -> "ag-18-24"
                age < 35 -> "ag-25-34"
                age < 45 -> "ag-35-44"
                age < 55 -> "ag-45-54"
                age < 65 -> "ag-55-64"
                else -> "ag-over-64"
            }
        )
        if (patient.isBusinessAccount) {
            topics.add("mivemex-care")
        }
        // No topic is added when no tier is found or the tier has no entry.
        patient.findAccountTypeByCode()?.let { type ->
            (entityTopics.value as Map<*, *>)[type]?.let { topics.add(it as String) }
        }
        patient.mainGoalCodename?.let(topics::add)
        return topics
    }

    companion object {
        // Lazily built topic lookup tables: the gender topics and the account tier topics. Only
        // these three genders and five tiers have a topic.
        val specialtyTopics = lazy {
            mapOf(Gender.MALE to "male", Gender.FEMALE to "female", Gender.OTHER to "other")
        }
        private val entityTopics = lazy {
            mapOf(
                AccountTier.FREEMIUM to "freemium",
                AccountTier.TRIAL_PRE to "trial-pre-appointment",
                AccountTier.TRIAL_POST to "trial-post-appointment",
                AccountTier.SUBSCRIBED to "subscription-active",
                AccountTier.FREEMIUM_POST_TRIAL_OR_SUB to "subscription-freemium"
            )
        }
    }
}

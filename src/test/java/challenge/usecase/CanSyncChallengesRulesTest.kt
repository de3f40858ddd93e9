/*
 * Checks CanSyncChallengesUseCase and CanSyncTicketChallengeUseCase against patients built in
 * memory. Each case builds a PatientEntity, wraps it in a reflective PatientDataSource and runs
 * the use case under runBlocking. The ticket check is built on the challenge check and on the same
 * source, so both see the same patient.
 */
package challenge.usecase

import app.di2.ServiceProviderImpl
import app.patient2.PatientDataSource
import co.torravel.mivemex.patient.data.local.PatientEntity
import io.reactivex.rxjava3.core.Maybe
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Which patients may sync challenges and ticket challenges. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CanSyncChallengesRulesTest {

    /**
     * A dynamic proxy over the interface. Any method other than fetchPatient fails the check with
     * its name, so a use case that calls more of the source makes the test fail at once instead of
     * getting a default answer.
     */
    private fun source(patient: PatientEntity?): PatientDataSource =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PatientDataSource::class.java)) { _, method, _ ->
            check(method.name == "fetchPatient") { method.name }
            // A null patient becomes an empty Maybe; the null expectations below cover that case.
            if (patient == null) Maybe.empty<PatientEntity>() else Maybe.just(patient)
        } as PatientDataSource

    /**
     * Maps the test's parameters onto the entity's fields as written here: business sets
     * companyName to a fixed text or null, insured sets challengesEnabled, shared sets
     * invitedByFamilyMember and dailyGoal sets partnerExternalEntityId.
     */
    private fun patient(business: Boolean, insured: Boolean?, shared: Boolean?, dailyGoal: Int? = null) =
        PatientEntity().apply {
            companyName = if (business) "Clinic" else null
            challengesEnabled = insured
            invitedByFamilyMember = shared
            partnerExternalEntityId = dailyGoal
        }

    private fun canSync(patient: PatientEntity?) = runBlocking {
        CanSyncChallengesUseCase(ServiceProviderImpl(), source(patient)).canSyncChallenges()
    }

    private fun canSyncTickets(patient: PatientEntity?) = runBlocking {
        val source = source(patient)
        CanSyncTicketChallengeUseCase(CanSyncChallengesUseCase(ServiceProviderImpl(), source), source, ServiceProviderImpl())
            .canSyncTicketChallenge()
    }

    @Test
    fun onlyAnInsuredBusinessPatientWhoseAccountIsNotSharedSyncs() {
        assertEquals(true, canSync(patient(business = true, insured = true, shared = false)))
        // A null shared flag is expected to count as not shared, while a null insured flag two
        // lines down is expected to block the sync.
        assertEquals(true, canSync(patient(business = true, insured = true, shared = null)))
        assertEquals(false, canSync(null))
        assertEquals(false, canSync(patient(business = false, insured = true, shared = false)))
        assertEquals(false, canSync(patient(business = true, insured = null, shared = false)))
        assertEquals(false, canSync(patient(business = true, insured = true, shared = true)))
    }

    @Test
    fun ticketChallengesNeedTheChallengeRulesAndThePartnerEntity() {
        assertEquals(true, canSyncTickets(patient(business = true, insured = true, shared = false, dailyGoal = 13)))
        // The patient is the same as above except that partnerExternalEntityId is 12 instead of
        // 13, and the sync is refused, so the ticket rule depends on that field as well as on the
        // challenge rules.
        assertEquals(false, canSyncTickets(patient(business = true, insured = true, shared = false, dailyGoal = 12)))
        assertEquals(false, canSyncTickets(patient(business = true, insured = false, shared = false, dailyGoal = 13)))
        assertEquals(false, canSyncTickets(null))
    }
}

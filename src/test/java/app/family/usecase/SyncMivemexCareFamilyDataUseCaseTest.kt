/*
 * Checks that the family-data sync use case stores the family of a patient who may invite family
 * members, and stores nothing for a patient who may not. Each test gets its manager from
 * familyManager(). That helper signs in to the StubServer over plain OkHttp, takes the
 * Access-Token header from the response and builds a service that sends this token on every
 * request. The manager writes into the database field that the whole test instance shares. sync()
 * then runs the use case with a SignedInPatient that carries the two flags under test, and the
 * assertions read the result back through getLocalFamilyInfo.
 */
package app.family.usecase

import androidx.test.core.app.ApplicationProvider
import professional.ProfessionalProfile
import app.database.transactions.TransactionRunner
import app.di2.ServiceProviderImpl
import app.network.ApiClientFactory
import app.patient2.PatientDataSource
import co.torravel.mivemex.common.data.local.db.AppDatabase
import co.torravel.mivemex.nutriumcare.family.data.network.MivemexCareFamilyService
import co.torravel.mivemex.patient.data.local.PatientEntity
import co.torravel.mivemex.util.restclient.RxErrorHandlingCallAdapterFactory
import family.manager.FamilyManagerImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/**
 * The family sync of the signed-in patient against the stand-in server. The patient comes from a
 * test source: the app's own source (PatientRepositoryImpl) is not in the build yet.
 */
@RunWith(RobolectricTestRunner::class)
class SyncMivemexCareFamilyDataUseCaseTest {

    private val database = AppDatabase.create(ApplicationProvider.getApplicationContext(), null)

    /**
     * Answers every PatientDataSource call with the given patient or a fixed value, so the use
     * case and CanInviteFamilyUseCase both read the same two flags; the avatar and the patient
     * passed to savePatient are ignored.
     */
    private class SignedInPatient(private val patient: PatientEntity) : PatientDataSource {
        override fun fetchPatient(): Maybe<PatientEntity> = Maybe.just(patient)
        override fun fetchRemotePatient(): Maybe<Long> = Maybe.just(1L)
        override fun observePatientChanges(): Single<Long> = Single.just(1L)
        override fun isPatientSynced(): Single<Boolean> = Single.just(true)
        override fun requirePatient(): Single<PatientEntity> = Single.just(patient)
        override fun sync(): Single<PatientEntity> = Single.just(patient)
        override fun loadPatientFromLocal(): Maybe<ProfessionalProfile> = Maybe.empty()
        override fun sendAvatar(avatar: MultipartBody.Part): Maybe<PatientEntity> = Maybe.just(patient)
        override fun savePatient(patient: PatientEntity): Completable = Completable.complete()
    }

    private fun familyManager(): FamilyManagerImpl {
        val baseUrl = StubServer.start().trimEnd('/') + "/"
        // The sign-in call runs synchronously. The !! fails the test with a NullPointerException
        // if the response has no Access-Token header.
        val token = OkHttpClient().newCall(
            Request.Builder().url(baseUrl + "auth/sign_in")
                .post("""{"email":"ana.patient@example.test","password":"Patient-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().header("Access-Token")!!
        // The interceptor copies the token onto each request of the service built below, so the
        // server treats each call as coming from the signed-in patient.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("Access-Token", token).build()) }
            .build()
        val service = ApiClientFactory.createClient(baseUrl, client, RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create())
            .create(MivemexCareFamilyService::class.java)
        // Each call runs StubServer.start again and builds a new manager, but every manager writes
        // to the same database field of this test instance.
        return FamilyManagerImpl(service, database.familyInfoDao(), database.familyMemberDao(), ServiceProviderImpl(), TransactionRunner(database))
    }

    /**
     * Both flags are nullable; the second test passes null for both to cover a patient whose flags
     * are unset.
     */
    private fun patient(companyHasFamilyAddon: Boolean?, invitedByFamilyMember: Boolean?) = PatientEntity().apply {
        this.companyHasFamilyAddon = companyHasFamilyAddon
        this.invitedByFamilyMember = invitedByFamilyMember
    }

    /**
     * The use case's invoke runs inside runBlocking, so sync returns only once it has finished and
     * the stored data can be asserted.
     */
    private fun sync(patient: PatientEntity, manager: FamilyManagerImpl) = runBlocking {
        val source = SignedInPatient(patient)
        SyncMivemexCareFamilyDataUseCase(source, manager, CanInviteFamilyUseCase(source), ServiceProviderImpl()).invoke()
    }

    @Test
    fun theFamilyOfAPatientWhoMayInviteIsStored() = runBlocking {
        val manager = familyManager()
        // The company has the family add-on and the patient was not invited by a family member, so
        // this patient may invite and the family is fetched.
        sync(patient(companyHasFamilyAddon = true, invitedByFamilyMember = false), manager)

        // The !! fails the test if the sync stored no family info.
        val stored = manager.getLocalFamilyInfo()!!
        assertEquals("ANA-FAM-1", stored.inviteCode)
        assertEquals(listOf("Joao Lima"), stored.familyMembers.map { it.name })
    }

    @Test
    fun nothingIsFetchedForAPatientWhoMayNotInvite() = runBlocking {
        val manager = familyManager()
        // The first patient was invited by a family member and the second has both flags null.
        // Neither may invite, so after both syncs the manager still returns null.
        sync(patient(companyHasFamilyAddon = true, invitedByFamilyMember = true), manager)
        sync(patient(companyHasFamilyAddon = null, invitedByFamilyMember = null), manager)

        assertNull(manager.getLocalFamilyInfo())
    }
}

/*
 * Loads family info from the remote service or from local storage, and replaces the stored copy.
 * Service data and stored entities are both mapped into FamilyInfo, with genders decoded by
 * Gender.fromCode. Every method switches to dispatcher.primary before doing its work. A remote
 * failure that signals a company without the family feature becomes
 * CompanyWithoutFamilyAddonException, and other RetrofitExceptions are rethrown. Saving writes the
 * info row and the member rows inside one transactionRunner call, and each member row carries the
 * family's invite code.
 */
package family.manager

import kotlinx.coroutines.rx3.await
import app.data.entity.FamilyInfoEntity
import app.data.entity.FamilyMemberEntity
import app.database.dao.FamilyMemberDao
import app.database.dao.FamilyInfoRoomDao
import app.database.transactions.TransactionRunner
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import co.torravel.mivemex.enums.Gender
import co.torravel.mivemex.nutriumcare.family.data.exception.CompanyWithoutFamilyAddonException
import co.torravel.mivemex.nutriumcare.family.data.network.MivemexCareFamilyService
import co.torravel.mivemex.util.restclient.RetrofitException
import family.FamilyInfo
import kotlinx.coroutines.withContext

/**
 * Manager to handle Family related data source methods.
 */
class FamilyManagerImpl(
    val familyService: MivemexCareFamilyService,
    val localDataSource: FamilyInfoRoomDao,
    val familyInfoDao: FamilyMemberDao,
    serviceProvider: ServiceProviderImpl,
    transactionRunnerImpl: TransactionRunner
) : FamilyRepository {
    /**
     * Each method takes its coroutine context from this provider's primary field.
     */
    internal val dispatcher: ServiceProvider = serviceProvider
    private val transactionRunner: TransactionRunner = transactionRunnerImpl

    override suspend fun getRemoteFamilyInfo(familyId: Long): FamilyInfo = withContext(
        dispatcher.primary
    ) {
        try {
            // The service response's data is mapped into FamilyInfo before the Rx result is
            // awaited; a null inviteLimit in the response throws a NullPointerException here.
            familyService.getFamilyInfo(familyId).map {
                it.data.run {
                    FamilyInfo(
                        inviteLimit = inviteLimit!!,
                        inviteCode = inviteCode,
                        inviteLink = inviteLink,
                        familyMembers = familyMembers.map { member ->
                            FamilyInfo.FamilyMember(
                                member.id,
                                member.name,
                                member.avatarUrl,
                                Gender.fromCode(member.genderId),
                            )
                        }
                    )
                }
            }.await()
        } catch (exception: RetrofitException) {
            // Only the family-feature-not-allowed case is translated; for every other error the
            // original RetrofitException is rethrown unchanged.
            if (exception.familyCompanyFeatureNotAllowed()) {
                throw CompanyWithoutFamilyAddonException()
            }
            throw exception
        }
    }

    /**
     * Returns null when the DAO has no stored profile; otherwise builds FamilyInfo from the
     * profile's info row and member rows.
     */
    override suspend fun getLocalFamilyInfo(): FamilyInfo? = withContext(dispatcher.primary) {
        localDataSource.getProfile()?.let { entity ->
            with(entity.info) {
                FamilyInfo(
                    inviteLimit = inviteLimit,
                    inviteCode = inviteCode,
                    inviteLink = inviteLink,
                    familyMembers = entity.members.map {
                        FamilyInfo.FamilyMember(
                            it.id,
                            it.name,
                            it.avatarUrl,
                            Gender.fromCode(it.genderId)
                        )
                    }
                )
            }
        }
    }

    override suspend fun cleanAndInsertFamilyInfo(familyInfo: FamilyInfo) {
        withContext(dispatcher.primary) {
            // Clearing and both inserts run in one transactionRunner block, so the info row and
            // its members are written together.
            transactionRunner.runInTransaction {
                // Existing info rows are removed first, so the new row replaces any stored one
                // instead of sitting beside it.
                localDataSource.deleteAll()
                localDataSource.insertAll(
                    FamilyInfoEntity(
                        familyInfo.inviteCode,
                        familyInfo.inviteLimit,
                        familyInfo.inviteLink
                    )
                )
                // Each member row stores the family's inviteCode next to its own fields; an empty
                // member list passes no rows.
                familyInfoDao.insertAll(*familyInfo.familyMembers.map {
                    FamilyMemberEntity(
                        it.id,
                        familyInfo.inviteCode,
                        it.name,
                        it.avatarUrl,
                        it.gender.code,
                    )
                }.toTypedArray())
            }
        }
    }
}

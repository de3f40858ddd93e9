package family.manager

import family.FamilyInfo

/**
 * The patient's family (invite code, limit, link and members), from the server and as stored on
 * the device. [FamilyManagerImpl] is the implementation.
 */
interface FamilyRepository {

    /** The family that the server holds for [familyId]. */
    suspend fun getRemoteFamilyInfo(familyId: Long): FamilyInfo

    /** The stored family, or null when none is stored. */
    suspend fun getLocalFamilyInfo(): FamilyInfo?

    /** Replaces the stored family with [familyInfo]. */
    suspend fun cleanAndInsertFamilyInfo(familyInfo: FamilyInfo)
}

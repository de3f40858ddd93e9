/*
 * Holds a family's invitation details and its member list, each member with an optional avatar
 * URL.
 */
package family

import co.torravel.mivemex.enums.Gender

data class FamilyInfo(
    val inviteCode: String,
    val inviteLimit: Int,
    val familyMembers: List<FamilyMember>,
    val inviteLink: String,
) {
    data class FamilyMember(
        val id: Long,
        val name: String,
        val avatarUrl: String?,
        val gender: Gender,
    )
}

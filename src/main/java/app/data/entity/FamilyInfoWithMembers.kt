/*
 * Room query result pairing one family row with every family_member row whose invite_code equals
 * its own.
 */
package app.data.entity

import androidx.room.Embedded
import androidx.room.Relation

data class FamilyInfoWithMembers(
    @Embedded val info: FamilyInfoEntity,
    @Relation(
        parentColumn = "invite_code",
        entityColumn = "invite_code",
    )
    val members: List<FamilyMemberEntity>,
)

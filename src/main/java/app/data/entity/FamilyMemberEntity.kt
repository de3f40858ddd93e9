/*
 * Room row for one family member, keyed by id, with a name, gender id, optional avatar URL and the
 * family's invite code.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "family_member",
)
/**
 * invite_code has no declared foreign key or index, so members are tied to a family only by equal
 * values.
 */
data class FamilyMemberEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "invite_code") val familyInfoInviteCode: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "avatar_url") val avatarUrl: String?,
    @ColumnInfo(name = "gender_id") val genderId: Int,
)
